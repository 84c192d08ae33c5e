/*
 * Builds MyBatis SQL text for mage_component_has_interface, whose rows pair a component id with an
 * interface id. Count and select defer to AbstractSqlProvider; the insert and the selective
 * updates name only the non-null columns of the record, while updateByExample sets both columns.
 * The map-based updates read the record and the example from the map keys record and example, and
 * pass true to applyWhere so every where placeholder is prefixed with example.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageComponentHasInterface;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterfaceExample;

import java.util.Map;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageComponentHasInterfaceMapper that depend on the record or the example.
 */
public class AutoMageComponentHasInterfaceSqlProvider extends AbstractSqlProvider {

    public String countByExample(AutoMageComponentHasInterfaceExample example) {
        return count("mage_component_has_interface", example);
    }

    /**
     * The id column is never written here, so its value comes from the database.
     */
    public String insertSelective(AutoMageComponentHasInterface record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_component_has_interface");

        if (record.getComponentId() != null) {
            sql.VALUES("component_id", "#{componentId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.VALUES("interface_id", "#{interfaceId,jdbcType=BIGINT}");
        }

        return sql.toString();
    }

    public String selectByExample(AutoMageComponentHasInterfaceExample example) {
        return select("mage_component_has_interface", "id, component_id, interface_id", example);
    }

    /**
     * Expects a map holding record and example entries; a null record throws a
     * NullPointerException at its first getter.
     */
    public String updateByExampleSelective(Map<String, Object> parameter) {
        AutoMageComponentHasInterface record = (AutoMageComponentHasInterface) parameter.get("record");
        SQL sql = new SQL();
        sql.UPDATE("mage_component_has_interface");

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.SET("interface_id = #{record.interfaceId,jdbcType=BIGINT}");
        }

        applyWhere(sql, (AutoMageComponentHasInterfaceExample) parameter.get("example"), true);
        return sql.toString();
    }

    /**
     * Writes both columns even when the record holds null, setting them to NULL in every matched
     * row.
     */
    public String updateByExample(Map<String, Object> parameter) {
        SQL sql = new SQL();
        sql.UPDATE("mage_component_has_interface");

        sql.SET("component_id = #{record.componentId,jdbcType=BIGINT}");
        sql.SET("interface_id = #{record.interfaceId,jdbcType=BIGINT}");

        applyWhere(sql, (AutoMageComponentHasInterfaceExample) parameter.get("example"), true);
        return sql.toString();
    }

    public String updateByPrimaryKeySelective(AutoMageComponentHasInterface record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_component_has_interface");

        if (record.getComponentId() != null) {
            sql.SET("component_id = #{componentId,jdbcType=BIGINT}");
        }

        if (record.getInterfaceId() != null) {
            sql.SET("interface_id = #{interfaceId,jdbcType=BIGINT}");
        }

        // Binds id from the record, so a record whose id is null compares with NULL and matches no
        // row.
        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
