/*
 * Read-only MyBatis mapper for the module constants table; one method returns all rows and the
 * other one row by id, and both map id, name and code onto AutoMageConstantPrivilegeModule.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeModule;

import java.util.List;

import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.type.JdbcType;

/**
 * 权限常量：模块；mage_constant_privilege_module
 */
public interface AutoMageConstantPrivilegeModuleMapper {
    /**
     * Reads every row; the services pass null, and no example is applied.
     */
    @Select({
        "select",
        "id, name, code",
        "from mage_constant_privilege_module"
    })
    @Results({
        // Each column named here must appear in the select list above; a column missing from the
        // select leaves its property null.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="code", property="code", jdbcType=JdbcType.VARCHAR)
    })
    List<AutoMageConstantPrivilegeModule> selectByExample(Object example);

    /**
     * Returns null when no module row has the given id.
     */
    @Select({
        "select",
        "id, name, code",
        "from mage_constant_privilege_module",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="code", property="code", jdbcType=JdbcType.VARCHAR)
    })
    AutoMageConstantPrivilegeModule selectByPrimaryKey(Long id);
}
