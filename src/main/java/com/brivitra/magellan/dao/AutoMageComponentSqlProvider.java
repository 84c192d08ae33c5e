/*
 * Turns AutoMageComponent records and examples into SQL strings for mage_component. Insert and
 * update name a column only when its property is non-null, so a null property falls to the column
 * default on insert and stays unchanged on update. Count and select delegate to
 * AbstractSqlProvider, which adds the example's where, order and page clauses.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageComponent;
import com.brivitra.magellan.dao.model.AutoMageComponentExample;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageComponentMapper that depend on the record or the example.
 */
public class AutoMageComponentSqlProvider extends AbstractSqlProvider {

    public String countByExample(AutoMageComponentExample example) {
        return count("mage_component", example);
    }

    /**
     * Example: a record with only name and code set yields an insert of those two columns; id and
     * the other columns are left out of the statement.
     */
    public String insertSelective(AutoMageComponent record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_component");

        if (record.getName() != null) {
            sql.VALUES("name", "#{name,jdbcType=VARCHAR}");
        }

        if (record.getCode() != null) {
            sql.VALUES("code", "#{code,jdbcType=VARCHAR}");
        }

        if (record.getConstantPrivilegeModuleId() != null) {
            sql.VALUES("constant_privilege_module_id", "#{constantPrivilegeModuleId,jdbcType=BIGINT}");
        }

        if (record.getConstantPrivilegeOperationId() != null) {
            sql.VALUES("constant_privilege_operation_id", "#{constantPrivilegeOperationId,jdbcType=BIGINT}");
        }

        if (record.getIsRoute() != null) {
            sql.VALUES("is_route", "#{isRoute,jdbcType=TINYINT}");
        }

        return sql.toString();
    }

    /**
     * This column list has to match the Results mapping in AutoMageComponentMapper, because rows
     * are read by column name.
     */
    public String selectByExample(AutoMageComponentExample example) {
        return select("mage_component", "id, name, code, constant_privilege_module_id, constant_privilege_operation_id, is_route", example);
    }

    public String updateByPrimaryKeySelective(AutoMageComponent record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_component");

        if (record.getName() != null) {
            sql.SET("name = #{name,jdbcType=VARCHAR}");
        }

        if (record.getCode() != null) {
            sql.SET("code = #{code,jdbcType=VARCHAR}");
        }

        if (record.getConstantPrivilegeModuleId() != null) {
            sql.SET("constant_privilege_module_id = #{constantPrivilegeModuleId,jdbcType=BIGINT}");
        }

        if (record.getConstantPrivilegeOperationId() != null) {
            sql.SET("constant_privilege_operation_id = #{constantPrivilegeOperationId,jdbcType=BIGINT}");
        }

        if (record.getIsRoute() != null) {
            sql.SET("is_route = #{isRoute,jdbcType=TINYINT}");
        }

        // Unlike the SET clauses above, id is always bound, so the record must carry the key of
        // the row to change.
        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
