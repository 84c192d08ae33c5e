/*
 * Builds provider statements for mage_menu. Count and select delegate to inherited helpers with
 * the table name and column list, while insert and update include a column only when the matching
 * record field is non-null.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageMenu;
import com.brivitra.magellan.dao.model.AutoMageMenuExample;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageMenuMapper that depend on the record or the example.
 */
public class AutoMageMenuSqlProvider extends AbstractSqlProvider {

    public String countByExample(AutoMageMenuExample example) {
        return count("mage_menu", example);
    }

    /**
     * A record with name and sort 2 set inserts only name and sort. Every unset column takes its
     * table default, and id is left to the database.
     */
    public String insertSelective(AutoMageMenu record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_menu");

        if (record.getName() != null) {
            sql.VALUES("name", "#{name,jdbcType=VARCHAR}");
        }

        if (record.getCode() != null) {
            sql.VALUES("code", "#{code,jdbcType=VARCHAR}");
        }

        // The getter is getpId and the value binds as #{pId}, matching the pId property mapped
        // from p_id.
        if (record.getpId() != null) {
            sql.VALUES("p_id", "#{pId,jdbcType=BIGINT}");
        }

        if (record.getTerminalId() != null) {
            sql.VALUES("terminal_id", "#{terminalId,jdbcType=BIGINT}");
        }

        if (record.getRoleId() != null) {
            sql.VALUES("role_id", "#{roleId,jdbcType=BIGINT}");
        }

        if (record.getSort() != null) {
            sql.VALUES("sort", "#{sort,jdbcType=INTEGER}");
        }

        return sql.toString();
    }

    public String selectByExample(AutoMageMenuExample example) {
        return select("mage_menu", "id, name, code, p_id, terminal_id, role_id, sort", example);
    }

    /**
     * Matches by id only, and id is never in the SET list. A record with just sort 5 changes sort
     * alone, while a record with no non-null field produces no SET clause.
     */
    public String updateByPrimaryKeySelective(AutoMageMenu record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_menu");

        if (record.getName() != null) {
            sql.SET("name = #{name,jdbcType=VARCHAR}");
        }

        if (record.getCode() != null) {
            sql.SET("code = #{code,jdbcType=VARCHAR}");
        }

        if (record.getpId() != null) {
            sql.SET("p_id = #{pId,jdbcType=BIGINT}");
        }

        if (record.getTerminalId() != null) {
            sql.SET("terminal_id = #{terminalId,jdbcType=BIGINT}");
        }

        if (record.getRoleId() != null) {
            sql.SET("role_id = #{roleId,jdbcType=BIGINT}");
        }

        if (record.getSort() != null) {
            sql.SET("sort = #{sort,jdbcType=INTEGER}");
        }

        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
