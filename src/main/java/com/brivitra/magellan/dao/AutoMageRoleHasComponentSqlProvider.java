/*
 * Builds the insert and select statements of mage_role_has_component, each in a new SQL object.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageRoleHasComponent;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponentExample;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageRoleHasComponentMapper that depend on the record or the example.
 */
public class AutoMageRoleHasComponentSqlProvider extends AbstractSqlProvider {

    /**
     * role_id and component_id are added only when they are non-null. id is never written here, so
     * the database supplies it.
     */
    public String insertSelective(AutoMageRoleHasComponent record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_role_has_component");

        if (record.getRoleId() != null) {
            sql.VALUES("role_id", "#{roleId,jdbcType=BIGINT}");
        }

        if (record.getComponentId() != null) {
            sql.VALUES("component_id", "#{componentId,jdbcType=BIGINT}");
        }

        return sql.toString();
    }

    public String selectByExample(AutoMageRoleHasComponentExample example) {
        return select("mage_role_has_component", "id, role_id, component_id", example);
    }
}
