/*
 * Maps mage_interface_in_role_has_view_range rows, each tying a role, interface and component to a
 * view_range_id, to AutoMageInterfaceInRoleHasViewRange objects through MyBatis annotations.
 * Inline SQL handles the statements keyed by id, and
 * AutoMageInterfaceInRoleHasViewRangeSqlProvider builds the count, Example-based and selective
 * ones at call time. Both inserts leave the generated key in the record's id. The five-column
 * mapping is repeated in both selects, so a schema change must touch each copy along with the
 * insert and update lists.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRange;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRangeExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

public interface AutoMageInterfaceInRoleHasViewRangeMapper {
    /**
     * Count of rows matching the example, returned as a long.
     */
    @SelectProvider(type=AutoMageInterfaceInRoleHasViewRangeSqlProvider.class, method="countByExample")
    long countByExample(AutoMageInterfaceInRoleHasViewRangeExample example);

    /**
     * Returns 0 when the id matches nothing, rather than throwing.
     */
    @Delete({
        "delete from mage_interface_in_role_has_view_range",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * The four reference ids are inserted as given and id is generated; LAST_INSERT_ID() is then
     * read on the same connection and set on the record, while the int result is the row count.
     */
    @Insert({
        "insert into mage_interface_in_role_has_view_range (role_id, interface_id, ",
        "component_id, view_range_id)",
        "values (#{roleId,jdbcType=BIGINT}, #{interfaceId,jdbcType=BIGINT}, ",
        "#{componentId,jdbcType=BIGINT}, #{viewRangeId,jdbcType=BIGINT})"
    })
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insert(AutoMageInterfaceInRoleHasViewRange record);

    /**
     * Key handling matches insert; the provider decides which columns go into the statement.
     */
    @InsertProvider(type=AutoMageInterfaceInRoleHasViewRangeSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageInterfaceInRoleHasViewRange record);

    @SelectProvider(type=AutoMageInterfaceInRoleHasViewRangeSqlProvider.class, method="selectByExample")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="role_id", property="roleId", jdbcType=JdbcType.BIGINT),
        @Result(column="interface_id", property="interfaceId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT),
        @Result(column="view_range_id", property="viewRangeId", jdbcType=JdbcType.BIGINT)
    })
    List<AutoMageInterfaceInRoleHasViewRange> selectByExample(AutoMageInterfaceInRoleHasViewRangeExample example);

    /**
     * Looks up one row by id and returns null when none exists.
     */
    @Select({
        "select",
        "id, role_id, interface_id, component_id, view_range_id",
        "from mage_interface_in_role_has_view_range",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="role_id", property="roleId", jdbcType=JdbcType.BIGINT),
        @Result(column="interface_id", property="interfaceId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT),
        @Result(column="view_range_id", property="viewRangeId", jdbcType=JdbcType.BIGINT)
    })
    AutoMageInterfaceInRoleHasViewRange selectByPrimaryKey(Long id);

    /**
     * Updates the rows matched by example and returns the affected row count.
     */
    @UpdateProvider(type=AutoMageInterfaceInRoleHasViewRangeSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") AutoMageInterfaceInRoleHasViewRange record, @Param("example") AutoMageInterfaceInRoleHasViewRangeExample example);

    @UpdateProvider(type=AutoMageInterfaceInRoleHasViewRangeSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") AutoMageInterfaceInRoleHasViewRange record, @Param("example") AutoMageInterfaceInRoleHasViewRangeExample example);

    @UpdateProvider(type=AutoMageInterfaceInRoleHasViewRangeSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageInterfaceInRoleHasViewRange record);

    /**
     * Overwrites role_id, interface_id, component_id and view_range_id from the record, turning
     * null properties into NULL; returns 0 when no row has the record's id.
     */
    @Update({
        "update mage_interface_in_role_has_view_range",
        "set role_id = #{roleId,jdbcType=BIGINT},",
          "interface_id = #{interfaceId,jdbcType=BIGINT},",
          "component_id = #{componentId,jdbcType=BIGINT},",
          "view_range_id = #{viewRangeId,jdbcType=BIGINT}",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int updateByPrimaryKey(AutoMageInterfaceInRoleHasViewRange record);
}
