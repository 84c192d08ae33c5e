/*
 * Builds the two provider statements of mage_menu_has_component, insert and select, each in a new
 * SQL object.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageMenuHasComponent;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponentExample;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageMenuHasComponentMapper that depend on the record or the example.
 */
public class AutoMageMenuHasComponentSqlProvider extends AbstractSqlProvider {

    /**
     * Adds menu_id and component_id only when they are non-null. id is never written, because the
     * mapper fetches it after the insert.
     */
    public String insertSelective(AutoMageMenuHasComponent record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_menu_has_component");

        if (record.getMenuId() != null) {
            sql.VALUES("menu_id", "#{menuId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.VALUES("component_id", "#{componentId,jdbcType=BIGINT}");
        }

        return sql.toString();
    }

    public String selectByExample(AutoMageMenuHasComponentExample example) {
        return select("mage_menu_has_component", "id, menu_id, component_id", example);
    }
}
