/*
 * Maps mage_interface_in_role_has_field rows to AutoMageInterfaceInRoleHasField objects with
 * MyBatis annotations. Inline SQL covers the delete, insert, select and full update keyed by id,
 * and AutoMageInterfaceInRoleHasFieldSqlProvider supplies the statements for counting, Example
 * queries and selective writes. After either insert the generated key is read back into the
 * record. The eight columns, id plus four BIGINT keys and three TINYINT flags, are spelled out in
 * five places that must stay in step: the insert, both result maps, the select list and the full
 * update.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasField;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasFieldExample;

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

/**
 * 权限角色下某接口的字段属性值
 */
public interface AutoMageInterfaceInRoleHasFieldMapper {
    /**
     * The provider builds the count from the example, and the total comes back as a long.
     */
    @SelectProvider(type=AutoMageInterfaceInRoleHasFieldSqlProvider.class, method="countByExample")
    long countByExample(AutoMageInterfaceInRoleHasFieldExample example);

    /**
     * The result is the number of rows deleted, 0 if the id is absent.
     */
    @Delete({
        "delete from mage_interface_in_role_has_field",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * All seven non-key columns are written, null ones included; id is left for the database, and
     * the SelectKey afterwards stores the MySQL function LAST_INSERT_ID() in the record's id.
     */
    @Insert({
        "insert into mage_interface_in_role_has_field (role_id, interface_id, ",
        "component_id, field_id, ",
        "is_readonly, is_hidden, ",
        "is_searchable)",
        "values (#{roleId,jdbcType=BIGINT}, #{interfaceId,jdbcType=BIGINT}, ",
        "#{componentId,jdbcType=BIGINT}, #{fieldId,jdbcType=BIGINT}, ",
        "#{isReadonly,jdbcType=TINYINT}, #{isHidden,jdbcType=TINYINT}, ",
        "#{isSearchable,jdbcType=TINYINT})"
    })
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insert(AutoMageInterfaceInRoleHasField record);

    /**
     * Same after-insert key lookup as insert; the column list is built by the provider.
     */
    @InsertProvider(type=AutoMageInterfaceInRoleHasFieldSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageInterfaceInRoleHasField record);

    @SelectProvider(type=AutoMageInterfaceInRoleHasFieldSqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks the key column, which MyBatis uses to tell rows apart when building
        // results.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="role_id", property="roleId", jdbcType=JdbcType.BIGINT),
        @Result(column="interface_id", property="interfaceId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT),
        @Result(column="field_id", property="fieldId", jdbcType=JdbcType.BIGINT),
        @Result(column="is_readonly", property="isReadonly", jdbcType=JdbcType.TINYINT),
        @Result(column="is_hidden", property="isHidden", jdbcType=JdbcType.TINYINT),
        @Result(column="is_searchable", property="isSearchable", jdbcType=JdbcType.TINYINT)
    })
    List<AutoMageInterfaceInRoleHasField> selectByExample(AutoMageInterfaceInRoleHasFieldExample example);

    /**
     * Returns null if no row has this id; more than one match would make MyBatis throw.
     */
    @Select({
        "select",
        "id, role_id, interface_id, component_id, field_id, is_readonly, is_hidden, is_searchable",
        "from mage_interface_in_role_has_field",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="role_id", property="roleId", jdbcType=JdbcType.BIGINT),
        @Result(column="interface_id", property="interfaceId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT),
        @Result(column="field_id", property="fieldId", jdbcType=JdbcType.BIGINT),
        @Result(column="is_readonly", property="isReadonly", jdbcType=JdbcType.TINYINT),
        @Result(column="is_hidden", property="isHidden", jdbcType=JdbcType.TINYINT),
        @Result(column="is_searchable", property="isSearchable", jdbcType=JdbcType.TINYINT)
    })
    AutoMageInterfaceInRoleHasField selectByPrimaryKey(Long id);

    @UpdateProvider(type=AutoMageInterfaceInRoleHasFieldSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") AutoMageInterfaceInRoleHasField record, @Param("example") AutoMageInterfaceInRoleHasFieldExample example);

    @UpdateProvider(type=AutoMageInterfaceInRoleHasFieldSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") AutoMageInterfaceInRoleHasField record, @Param("example") AutoMageInterfaceInRoleHasFieldExample example);

    @UpdateProvider(type=AutoMageInterfaceInRoleHasFieldSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageInterfaceInRoleHasField record);

    /**
     * A full overwrite: every column but id is set from the record, so a flag left null is stored
     * as NULL rather than kept.
     */
    @Update({
        "update mage_interface_in_role_has_field",
        "set role_id = #{roleId,jdbcType=BIGINT},",
          "interface_id = #{interfaceId,jdbcType=BIGINT},",
          "component_id = #{componentId,jdbcType=BIGINT},",
          "field_id = #{fieldId,jdbcType=BIGINT},",
          "is_readonly = #{isReadonly,jdbcType=TINYINT},",
          "is_hidden = #{isHidden,jdbcType=TINYINT},",
          "is_searchable = #{isSearchable,jdbcType=TINYINT}",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int updateByPrimaryKey(AutoMageInterfaceInRoleHasField record);
}
