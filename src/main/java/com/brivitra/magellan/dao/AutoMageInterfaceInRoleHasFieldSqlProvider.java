/*
 * Generates the SQL text for the mage_interface_in_role_has_field table, one public method per
 * provider-backed mapper statement. Each method builds its statement in a new MyBatis SQL object
 * and returns it as a string, so no call depends on an earlier one. Insert and the selective
 * updates add a column only for a non-null field of the record, while updateByExample sets all
 * seven non-id columns. Count, select and both example updates pass the table name and the example
 * to helpers inherited from AbstractSqlProvider, and the #{...} placeholders stay as text that
 * MyBatis binds later against the same parameter object.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasField;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasFieldExample;

import java.util.Map;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageInterfaceInRoleHasFieldMapper that depend on the record or the example.
 */
public class AutoMageInterfaceInRoleHasFieldSqlProvider extends AbstractSqlProvider {

    /**
     * Delegates wholly to the inherited count helper; only the table name is supplied here.
     */
    public String countByExample(AutoMageInterfaceInRoleHasFieldExample example) {
        return count("mage_interface_in_role_has_field", example);
    }

    /**
     * Each non-null field adds one column with its placeholder, so a record holding only roleId 3
     * and isHidden 1 yields an insert of role_id and is_hidden alone, and the other columns take
     * their table defaults. id is never written, and a null record throws NullPointerException at
     * the first getter.
     */
    public String insertSelective(AutoMageInterfaceInRoleHasField record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_interface_in_role_has_field");

        if (record.getRoleId() != null) {
            sql.VALUES("role_id", "#{roleId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.VALUES("interface_id", "#{interfaceId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.VALUES("component_id", "#{componentId,jdbcType=BIGINT}");
        }

        if (record.getFieldId() != null) {
            sql.VALUES("field_id", "#{fieldId,jdbcType=BIGINT}");
        }

        if (record.getIsReadonly() != null) {
            sql.VALUES("is_readonly", "#{isReadonly,jdbcType=TINYINT}");
        }

        if (record.getIsHidden() != null) {
            sql.VALUES("is_hidden", "#{isHidden,jdbcType=TINYINT}");
        }

        if (record.getIsSearchable() != null) {
            sql.VALUES("is_searchable", "#{isSearchable,jdbcType=TINYINT}");
        }

        return sql.toString();
    }

    /**
     * A column added to the table must also be added to this list, or rows come back without it.
     */
    public String selectByExample(AutoMageInterfaceInRoleHasFieldExample example) {
        return select("mage_interface_in_role_has_field", "id, role_id, interface_id, component_id, field_id, is_readonly, is_hidden, is_searchable", example);
    }

    /**
     * Expects the record under the map key "record" and the example under "example". Each
     * placeholder needs the record. prefix because MyBatis binds it against the whole map, not the
     * record alone. Only non-null fields are set, so a record with just isReadonly 0 changes that
     * one column, and with every field null no SET clause is added at all.
     */
    public String updateByExampleSelective(Map<String, Object> parameter) {
        AutoMageInterfaceInRoleHasField record = (AutoMageInterfaceInRoleHasField) parameter.get("record");
        SQL sql = new SQL();
        sql.UPDATE("mage_interface_in_role_has_field");

        if (record.getRoleId() != null) {
            sql.SET("role_id = #{record.roleId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.SET("interface_id = #{record.interfaceId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");
        }

        if (record.getFieldId() != null) {
            sql.SET("field_id = #{record.fieldId,jdbcType=BIGINT}");
        }

        if (record.getIsReadonly() != null) {
            sql.SET("is_readonly = #{record.isReadonly,jdbcType=TINYINT}");
        }

        if (record.getIsHidden() != null) {
            sql.SET("is_hidden = #{record.isHidden,jdbcType=TINYINT}");
        }

        if (record.getIsSearchable() != null) {
            sql.SET("is_searchable = #{record.isSearchable,jdbcType=TINYINT}");
        }

        applyWhere(sql, (AutoMageInterfaceInRoleHasFieldExample) parameter.get("example"), true);
        return sql.toString();
    }

    /**
     * Sets every non-id column whatever the record holds, so a null field writes NULL over the
     * stored value instead of keeping it; the record is read only through the placeholders.
     */
    public String updateByExample(Map<String, Object> parameter) {
        SQL sql = new SQL();
        sql.UPDATE("mage_interface_in_role_has_field");

        sql.SET("role_id = #{record.roleId,jdbcType=BIGINT}");
        sql.SET("interface_id = #{record.interfaceId,jdbcType=BIGINT}");
        sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");
        sql.SET("field_id = #{record.fieldId,jdbcType=BIGINT}");
        sql.SET("is_readonly = #{record.isReadonly,jdbcType=TINYINT}");
        sql.SET("is_hidden = #{record.isHidden,jdbcType=TINYINT}");
        sql.SET("is_searchable = #{record.isSearchable,jdbcType=TINYINT}");

        applyWhere(sql, (AutoMageInterfaceInRoleHasFieldExample) parameter.get("example"), true);
        return sql.toString();
    }

    /**
     * Targets one row by record.id, which appears only in the WHERE and is never changed. A null
     * id binds NULL, and id = NULL matches no row.
     */
    public String updateByPrimaryKeySelective(AutoMageInterfaceInRoleHasField record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_interface_in_role_has_field");

        if (record.getRoleId() != null) {
            sql.SET("role_id = #{roleId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.SET("interface_id = #{interfaceId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{componentId,jdbcType=BIGINT}");
        }

        if (record.getFieldId() != null) {
            sql.SET("field_id = #{fieldId,jdbcType=BIGINT}");
        }

        if (record.getIsReadonly() != null) {
            sql.SET("is_readonly = #{isReadonly,jdbcType=TINYINT}");
        }

        if (record.getIsHidden() != null) {
            sql.SET("is_hidden = #{isHidden,jdbcType=TINYINT}");
        }

        if (record.getIsSearchable() != null) {
            sql.SET("is_searchable = #{isSearchable,jdbcType=TINYINT}");
        }

        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
