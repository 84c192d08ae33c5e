/*
 * Builds the provider-backed statements of mage_interface, each in a new SQL object. Count and
 * select delegate to inherited helpers, while insert and update add only a non-null name and url.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageInterface;
import com.brivitra.magellan.dao.model.AutoMageInterfaceExample;

import org.apache.ibatis.jdbc.SQL;

/**
 * Builds the statements of AutoMageInterfaceMapper that depend on the record or the example.
 */
public class AutoMageInterfaceSqlProvider extends AbstractSqlProvider {

    public String countByExample(AutoMageInterfaceExample example) {
        return count("mage_interface", example);
    }

    /**
     * A record with only name set inserts just name and leaves url to the table default. id is
     * left for the database.
     */
    public String insertSelective(AutoMageInterface record) {
        SQL sql = new SQL();
        sql.INSERT_INTO("mage_interface");

        if (record.getName() != null) {
            sql.VALUES("name", "#{name,jdbcType=VARCHAR}");
        }

        if (record.getUrl() != null) {
            sql.VALUES("url", "#{url,jdbcType=VARCHAR}");
        }

        return sql.toString();
    }

    public String selectByExample(AutoMageInterfaceExample example) {
        return select("mage_interface", "id, name, url", example);
    }

    /**
     * Matches by id and never changes it. With name and url both null, no SET clause is added.
     */
    public String updateByPrimaryKeySelective(AutoMageInterface record) {
        SQL sql = new SQL();
        sql.UPDATE("mage_interface");

        if (record.getName() != null) {
            sql.SET("name = #{name,jdbcType=VARCHAR}");
        }

        if (record.getUrl() != null) {
            sql.SET("url = #{url,jdbcType=VARCHAR}");
        }

        sql.WHERE("id = #{id,jdbcType=BIGINT}");
        return sql.toString();
    }
}
