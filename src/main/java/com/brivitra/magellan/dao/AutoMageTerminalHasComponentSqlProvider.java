/*
 * Generates SQL for mage_terminal_has_component rows, each pairing a terminal id with a component
 * id. Each method builds its statement in a new SQL object. Insert and the selective updates
 * include only non-null fields, and updateByExample sets both non-id columns. Count, select and
 * the example updates hand the table and the example to inherited helpers.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageTerminalHasComponent;
import com.brivitra.magellan.dao.model.AutoMageTerminalHasComponentExample;

import java.util.Map;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageTerminalHasComponentMapper that depend on the record or the example.
 */
public class AutoMageTerminalHasComponentSqlProvider extends AbstractSqlProvider {

    public String countByExample(AutoMageTerminalHasComponentExample example) {
        return count("mage_terminal_has_component", example);
    }

    /**
     * With only terminalId set, the insert names terminal_id alone. id is never written.
     */
    public String insertSelective(AutoMageTerminalHasComponent record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_terminal_has_component");

        if (record.getTerminalId() != null) {
            sql.VALUES("terminal_id", "#{terminalId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.VALUES("component_id", "#{componentId,jdbcType=BIGINT}");
        }

        return sql.toString();
    }

    /**
     * These three columns are all that selectByExample returns.
     */
    public String selectByExample(AutoMageTerminalHasComponentExample example) {
        return select("mage_terminal_has_component", "id, terminal_id, component_id", example);
    }

    /**
     * The map must hold "record" and "example", and the placeholders reach the record through the
     * record. prefix. A record with only componentId set rewrites component_id alone.
     */
    public String updateByExampleSelective(Map<String, Object> parameter) {
        AutoMageTerminalHasComponent record = (AutoMageTerminalHasComponent) parameter.get("record");
        SQL sql = new SQL();
        sql.UPDATE("mage_terminal_has_component");

        if (record.getTerminalId() != null) {
            sql.SET("terminal_id = #{record.terminalId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");
        }

        applyWhere(sql, (AutoMageTerminalHasComponentExample) parameter.get("example"), true);
        return sql.toString();
    }

    /**
     * Writes both columns, so a null field stores NULL over the current value.
     */
    public String updateByExample(Map<String, Object> parameter) {
        SQL sql = new SQL();
        sql.UPDATE("mage_terminal_has_component");

        sql.SET("terminal_id = #{record.terminalId,jdbcType=BIGINT}");
        sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");

        applyWhere(sql, (AutoMageTerminalHasComponentExample) parameter.get("example"), true);
        return sql.toString();
    }

    /**
     * Changes only the non-null fields of the row with record.id. With both fields null, no SET
     * clause is added.
     */
    public String updateByPrimaryKeySelective(AutoMageTerminalHasComponent record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_terminal_has_component");

        if (record.getTerminalId() != null) {
            sql.SET("terminal_id = #{terminalId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{componentId,jdbcType=BIGINT}");
        }

        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
