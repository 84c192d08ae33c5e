/*
 * Builds provider statements for mage_role. Count and select go through inherited helpers, while
 * insert and update include a column only when the matching record field is non-null. Insert can
 * also write id, which the update never changes.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageRole;
import com.brivitra.magellan.dao.model.AutoMageRoleExample;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageRoleMapper that depend on the record or the example.
 */
public class AutoMageRoleSqlProvider extends AbstractSqlProvider {

    public String countByExample(AutoMageRoleExample example) {
        return count("mage_role", example);
    }

    /**
     * A record with id 10, name set and isAdmin 1 inserts only id, name and is_admin, and every
     * other column takes its table default. A record with a null id leaves the id column out
     * entirely.
     */
    public String insertSelective(AutoMageRole record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_role");

        if (record.getId() != null) {
            sql.VALUES("id", "#{id,jdbcType=BIGINT}");
        }

        if (record.getCompanyId() != null) {
            sql.VALUES("company_id", "#{companyId,jdbcType=BIGINT}");
        }

        if (record.getName() != null) {
            sql.VALUES("name", "#{name,jdbcType=VARCHAR}");
        }

        if (record.getDescName() != null) {
            sql.VALUES("desc_name", "#{descName,jdbcType=VARCHAR}");
        }

        if (record.getSystemLevel() != null) {
            sql.VALUES("system_level", "#{systemLevel,jdbcType=TINYINT}");
        }

        if (record.getIsAdmin() != null) {
            sql.VALUES("is_admin", "#{isAdmin,jdbcType=TINYINT}");
        }

        if (record.getIsSystem() != null) {
            sql.VALUES("is_system", "#{isSystem,jdbcType=TINYINT}");
        }

        if (record.getIsDeleted() != null) {
            sql.VALUES("is_deleted", "#{isDeleted,jdbcType=TINYINT}");
        }

        // Timestamps are written only when the record carries them; nothing here fills them from
        // the clock.
        if (record.getCreateTime() != null) {
            sql.VALUES("create_time", "#{createTime,jdbcType=TIMESTAMP}");
        }

        if (record.getUpdateTime() != null) {
            sql.VALUES("update_time", "#{updateTime,jdbcType=TIMESTAMP}");
        }

        return sql.toString();
    }

    public String selectByExample(AutoMageRoleExample example) {
        return select("mage_role", "id, company_id, name, desc_name, system_level, is_admin, is_system, is_deleted, create_time, update_time", example);
    }

    /**
     * Targets the row with record.id. A null id matches nothing, since id = NULL is never true.
     */
    public String updateByPrimaryKeySelective(AutoMageRole record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_role");

        if (record.getCompanyId() != null) {
            sql.SET("company_id = #{companyId,jdbcType=BIGINT}");
        }

        if (record.getName() != null) {
            sql.SET("name = #{name,jdbcType=VARCHAR}");
        }

        if (record.getDescName() != null) {
            sql.SET("desc_name = #{descName,jdbcType=VARCHAR}");
        }

        if (record.getSystemLevel() != null) {
            sql.SET("system_level = #{systemLevel,jdbcType=TINYINT}");
        }

        if (record.getIsAdmin() != null) {
            sql.SET("is_admin = #{isAdmin,jdbcType=TINYINT}");
        }

        if (record.getIsSystem() != null) {
            sql.SET("is_system = #{isSystem,jdbcType=TINYINT}");
        }

        // Setting isDeleted here changes only the flag; the row stays in the table.
        if (record.getIsDeleted() != null) {
            sql.SET("is_deleted = #{isDeleted,jdbcType=TINYINT}");
        }

        // create_time is updated too whenever the record carries it, so callers that mean to touch
        // only update_time should leave createTime null.
        if (record.getCreateTime() != null) {
            sql.SET("create_time = #{createTime,jdbcType=TIMESTAMP}");
        }

        if (record.getUpdateTime() != null) {
            sql.SET("update_time = #{updateTime,jdbcType=TIMESTAMP}");
        }

        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
