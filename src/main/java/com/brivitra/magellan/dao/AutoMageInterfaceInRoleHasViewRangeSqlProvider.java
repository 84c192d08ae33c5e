/*
 * Generates the SQL text for the mage_interface_in_role_has_view_range table, whose rows pair
 * role, interface and component ids with a view_range_id. Each method builds a fresh MyBatis SQL
 * object. Insert and the selective updates include only the record's non-null fields, and
 * updateByExample sets all four non-id columns. Count, select and the example updates rely on
 * helpers inherited from AbstractSqlProvider for the parts that use the example.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRange;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRangeExample;

import java.util.Map;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageInterfaceInRoleHasViewRangeMapper that depend on the record or the example.
 */
public class AutoMageInterfaceInRoleHasViewRangeSqlProvider extends AbstractSqlProvider {

    public String countByExample(AutoMageInterfaceInRoleHasViewRangeExample example) {
        return count("mage_interface_in_role_has_view_range", example);
    }

    /**
     * A record with only roleId and viewRangeId set inserts just those two columns. id is never
     * written, and with every field null no column is added.
     */
    public String insertSelective(AutoMageInterfaceInRoleHasViewRange record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_interface_in_role_has_view_range");

        if (record.getRoleId() != null) {
            sql.VALUES("role_id", "#{roleId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.VALUES("interface_id", "#{interfaceId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.VALUES("component_id", "#{componentId,jdbcType=BIGINT}");
        }

        if (record.getViewRangeId() != null) {
            sql.VALUES("view_range_id", "#{viewRangeId,jdbcType=BIGINT}");
        }

        return sql.toString();
    }

    /**
     * This column list decides what selectByExample returns, so a result mapping for it must cover
     * the same five columns.
     */
    public String selectByExample(AutoMageInterfaceInRoleHasViewRangeExample example) {
        return select("mage_interface_in_role_has_view_range", "id, role_id, interface_id, component_id, view_range_id", example);
    }

    /**
     * The map must hold "record" and "example", and the placeholders read the record through the
     * record. prefix. A record with only componentId 7 rewrites component_id alone, and with every
     * field null no SET clause is added.
     */
    public String updateByExampleSelective(Map<String, Object> parameter) {
        AutoMageInterfaceInRoleHasViewRange record = (AutoMageInterfaceInRoleHasViewRange) parameter.get("record");
        SQL sql = new SQL();
        sql.UPDATE("mage_interface_in_role_has_view_range");

        if (record.getRoleId() != null) {
            sql.SET("role_id = #{record.roleId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.SET("interface_id = #{record.interfaceId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");
        }

        if (record.getViewRangeId() != null) {
            sql.SET("view_range_id = #{record.viewRangeId,jdbcType=BIGINT}");
        }

        applyWhere(sql, (AutoMageInterfaceInRoleHasViewRangeExample) parameter.get("example"), true);
        return sql.toString();
    }

    /**
     * Writes all four columns, so null fields overwrite stored values with NULL rather than
     * leaving them.
     */
    public String updateByExample(Map<String, Object> parameter) {
        SQL sql = new SQL();
        sql.UPDATE("mage_interface_in_role_has_view_range");

        sql.SET("role_id = #{record.roleId,jdbcType=BIGINT}");
        sql.SET("interface_id = #{record.interfaceId,jdbcType=BIGINT}");
        sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");
        sql.SET("view_range_id = #{record.viewRangeId,jdbcType=BIGINT}");

        applyWhere(sql, (AutoMageInterfaceInRoleHasViewRangeExample) parameter.get("example"), true);
        return sql.toString();
    }

    /**
     * The row is chosen only by id in the WHERE. Each non-null field adds one SET clause, so at
     * least one field must be set.
     */
    public String updateByPrimaryKeySelective(AutoMageInterfaceInRoleHasViewRange record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_interface_in_role_has_view_range");

        if (record.getRoleId() != null) {
            sql.SET("role_id = #{roleId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.SET("interface_id = #{interfaceId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{componentId,jdbcType=BIGINT}");
        }

        if (record.getViewRangeId() != null) {
            sql.SET("view_range_id = #{viewRangeId,jdbcType=BIGINT}");
        }

        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
