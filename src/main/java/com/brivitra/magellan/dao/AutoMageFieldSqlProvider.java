/*
 * Produces the mage_field SQL for AutoMageFieldMapper; insert and update add one clause per
 * non-null property of AutoMageField, and selectByExample hands the table and its seven columns to
 * AbstractSqlProvider.select. No countByExample is defined here, in line with the mapper, which
 * declares no count method.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageField;
import com.brivitra.magellan.dao.model.AutoMageFieldExample;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageFieldMapper that depend on the record or the example.
 */
public class AutoMageFieldSqlProvider extends AbstractSqlProvider {

    /**
     * Example: a record with name, code and interfaceId set and the rest null becomes an insert of
     * three columns with three parameters; id is never listed, so the database assigns it.
     */
    public String insertSelective(AutoMageField record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_field");

        if (record.getName() != null) {
            sql.VALUES("name", "#{name,jdbcType=VARCHAR}");
        }

        if (record.getCode() != null) {
            sql.VALUES("code", "#{code,jdbcType=VARCHAR}");
        }

        if (record.getInterfaceId() != null) {
            sql.VALUES("interface_id", "#{interfaceId,jdbcType=BIGINT}");
        }

        if (record.getConstantPrivilegeModuleId() != null) {
            sql.VALUES("constant_privilege_module_id", "#{constantPrivilegeModuleId,jdbcType=BIGINT}");
        }

        if (record.getConstantPrivilegeTermId() != null) {
            sql.VALUES("constant_privilege_term_id", "#{constantPrivilegeTermId,jdbcType=BIGINT}");
        }

        if (record.getIsSystem() != null) {
            sql.VALUES("is_system", "#{isSystem,jdbcType=TINYINT}");
        }

        return sql.toString();
    }

    public String selectByExample(AutoMageFieldExample example) {
        return select("mage_field", "id, name, code, interface_id, constant_privilege_module_id, constant_privilege_term_id, is_system", example);
    }

    /**
     * Setting interfaceId moves the field to another interface, since interface_id is just one
     * more optional column here.
     */
    public String updateByPrimaryKeySelective(AutoMageField record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_field");

        if (record.getName() != null) {
            sql.SET("name = #{name,jdbcType=VARCHAR}");
        }

        if (record.getCode() != null) {
            sql.SET("code = #{code,jdbcType=VARCHAR}");
        }

        if (record.getInterfaceId() != null) {
            sql.SET("interface_id = #{interfaceId,jdbcType=BIGINT}");
        }

        if (record.getConstantPrivilegeModuleId() != null) {
            sql.SET("constant_privilege_module_id = #{constantPrivilegeModuleId,jdbcType=BIGINT}");
        }

        if (record.getConstantPrivilegeTermId() != null) {
            sql.SET("constant_privilege_term_id = #{constantPrivilegeTermId,jdbcType=BIGINT}");
        }

        if (record.getIsSystem() != null) {
            sql.SET("is_system = #{isSystem,jdbcType=TINYINT}");
        }

        // The key condition comes after every SET clause, and a null id binds NULL, so the update
        // then changes no row.
        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
