/*
 * Declares a MyBatis mapper with one annotated query that reads the id and name columns of
 * mage_terminal and maps each row onto an AutoMageTerminal bean.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageTerminal;

import java.util.List;

import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.type.JdbcType;

/**
 * 终端类型；mage_terminal
 */
public interface AutoMageTerminalMapper {
    /**
     * Reads every row; the services pass null, and no example is applied.
     */
    @Select({
        "select",
        "id, name",
        "from mage_terminal"
    })
    @Results({
        // id=true marks id as the row identifier MyBatis uses to tell result rows apart. Name is
        // bound as a plain VARCHAR.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR)
    })
    List<AutoMageTerminal> selectByExample(Object example);
}
