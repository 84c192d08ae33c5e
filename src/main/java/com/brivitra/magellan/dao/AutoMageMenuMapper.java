/*
 * Mapper for mage_menu, whose rows carry name, code, p_id, terminal_id, role_id and sort. Delete
 * and select by id are fixed SQL. Count, selective insert, select by example and selective update
 * come from AutoMageMenuSqlProvider by method name, so each named provider method must exist.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageMenu;
import com.brivitra.magellan.dao.model.AutoMageMenuExample;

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
 * 终端与角色下的菜单；mage_menu
 */
public interface AutoMageMenuMapper {
    /**
     * Returns a long count from the query the provider builds from the example.
     */
    @SelectProvider(type=AutoMageMenuSqlProvider.class, method="countByExample")
    long countByExample(AutoMageMenuExample example);

    /**
     * Deletes only the row with this id. Rows that hold the same value in p_id are not touched by
     * this statement.
     */
    @Delete({
        "delete from mage_menu",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * The database assigns id, and the key fetch after the insert fills record.id.
     */
    @InsertProvider(type=AutoMageMenuSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageMenu record);

    @SelectProvider(type=AutoMageMenuSqlProvider.class, method="selectByExample")
    @Results({
        // p_id maps to property pId and sort maps as an INTEGER. The list must stay in step with
        // the seven columns that the provider's selectByExample names.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="code", property="code", jdbcType=JdbcType.VARCHAR),
        @Result(column="p_id", property="pId", jdbcType=JdbcType.BIGINT),
        @Result(column="terminal_id", property="terminalId", jdbcType=JdbcType.BIGINT),
        @Result(column="role_id", property="roleId", jdbcType=JdbcType.BIGINT),
        @Result(column="sort", property="sort", jdbcType=JdbcType.INTEGER)
    })
    List<AutoMageMenu> selectByExample(AutoMageMenuExample example);

    /**
     * Returns null when no row has the id.
     */
    @Select({
        "select",
        "id, name, code, p_id, terminal_id, role_id, sort",
        "from mage_menu",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        // Duplicates the mapping above; changing one without the other makes the two selects fill
        // records differently.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="code", property="code", jdbcType=JdbcType.VARCHAR),
        @Result(column="p_id", property="pId", jdbcType=JdbcType.BIGINT),
        @Result(column="terminal_id", property="terminalId", jdbcType=JdbcType.BIGINT),
        @Result(column="role_id", property="roleId", jdbcType=JdbcType.BIGINT),
        @Result(column="sort", property="sort", jdbcType=JdbcType.INTEGER)
    })
    AutoMageMenu selectByPrimaryKey(Long id);

    /**
     * Updates only the non-null fields of the row with record.id and returns the affected row
     * count.
     */
    @UpdateProvider(type=AutoMageMenuSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageMenu record);
}
