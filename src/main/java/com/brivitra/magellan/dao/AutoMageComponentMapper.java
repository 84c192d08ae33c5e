/*
 * MyBatis mapper for mage_component rows, each pairing a module id with an operation id plus a
 * name, a code and an is_route flag. Delete and select by key are inline SQL, while count, select
 * by example, insert and selective update get their SQL from AutoMageComponentSqlProvider at call
 * time. Both select methods map the same six columns through identical Results lists, so a new
 * column must be added to both lists and to the provider's column string.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageComponent;
import com.brivitra.magellan.dao.model.AutoMageComponentExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * 组件：一个模块与一个操作的组合；mage_component
 */
public interface AutoMageComponentMapper {
    /**
     * A null example counts every row, since the shared where builder adds no condition for it.
     */
    @SelectProvider(type=AutoMageComponentSqlProvider.class, method="countByExample")
    long countByExample(AutoMageComponentExample example);

    /**
     * Returns the number of rows removed, which is 0 when no row has that id.
     */
    @Delete({
        "delete from mage_component",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * The database assigns id, and the key fetch after the insert fills record.id.
     */
    @InsertProvider(type=AutoMageComponentSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageComponent record);

    /**
     * With a page set on the example, the provider appends LIMIT and OFFSET bound from page.limit
     * and page.offset.
     */
    @SelectProvider(type=AutoMageComponentSqlProvider.class, method="selectByExample")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="code", property="code", jdbcType=JdbcType.VARCHAR),
        @Result(column="constant_privilege_module_id", property="constantPrivilegeModuleId", jdbcType=JdbcType.BIGINT),
        @Result(column="constant_privilege_operation_id", property="constantPrivilegeOperationId", jdbcType=JdbcType.BIGINT),
        @Result(column="is_route", property="isRoute", jdbcType=JdbcType.TINYINT)
    })
    List<AutoMageComponent> selectByExample(AutoMageComponentExample example);

    /**
     * Returns null when no row has the id, as MyBatis does for a single-result select without a
     * match.
     */
    @Select({
        "select",
        "id, name, code, constant_privilege_module_id, constant_privilege_operation_id, is_route",
        "from mage_component",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="code", property="code", jdbcType=JdbcType.VARCHAR),
        @Result(column="constant_privilege_module_id", property="constantPrivilegeModuleId", jdbcType=JdbcType.BIGINT),
        @Result(column="constant_privilege_operation_id", property="constantPrivilegeOperationId", jdbcType=JdbcType.BIGINT),
        @Result(column="is_route", property="isRoute", jdbcType=JdbcType.TINYINT)
    })
    AutoMageComponent selectByPrimaryKey(Long id);

    /**
     * Leaves every column whose record property is null unchanged and picks the row by record.id.
     */
    @UpdateProvider(type=AutoMageComponentSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageComponent record);
}
