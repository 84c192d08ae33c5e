/*
 * Declares a MyBatis mapper with one annotated query that reads id, name and level from
 * mage_view_range and maps each row onto an AutoMageViewRange bean.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageViewRange;

import java.util.List;

import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.type.JdbcType;

/**
 * 可见范围；mage_view_range
 */
public interface AutoMageViewRangeMapper {
    /**
     * Reads every row; the services pass null, and no example is applied.
     */
    @Select({
        "select",
        "id, name, level",
        "from mage_view_range"
    })
    @Results({
        // id=true marks id as the row identifier. The TINYINT level column is mapped into the
        // bean's Byte level property, so a NULL column arrives as null, not zero.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="level", property="level", jdbcType=JdbcType.TINYINT)
    })
    List<AutoMageViewRange> selectByExample(Object example);
}
