/*
 * Declares the MyBatis mapper for mage_interface. Delete and select by id carry fixed SQL in their
 * annotations. Count, selective insert, select by example and selective update take their SQL from
 * AutoMageInterfaceSqlProvider, which MyBatis finds by the method name in each annotation, so each
 * named provider method must exist with a matching parameter type.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageInterface;
import com.brivitra.magellan.dao.model.AutoMageInterfaceExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * 接口；mage_interface
 */
public interface AutoMageInterfaceMapper {
    @SelectProvider(type=AutoMageInterfaceSqlProvider.class, method="countByExample")
    long countByExample(AutoMageInterfaceExample example);

    /**
     * Returns the number of rows removed, which is 0 when no row has the id.
     */
    @Delete({
        "delete from mage_interface",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * The database assigns id, and the key fetch after the insert fills record.id.
     */
    @InsertProvider(type=AutoMageInterfaceSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageInterface record);

    @SelectProvider(type=AutoMageInterfaceSqlProvider.class, method="selectByExample")
    @Results({
        // These mappings must cover the id, name and url columns that the provider's
        // selectByExample lists.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="url", property="url", jdbcType=JdbcType.VARCHAR)
    })
    List<AutoMageInterface> selectByExample(AutoMageInterfaceExample example);

    /**
     * Repeats the column list and mapping of selectByExample, so the two must change together.
     * MyBatis returns null when no row matches.
     */
    @Select({
        "select",
        "id, name, url",
        "from mage_interface",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="url", property="url", jdbcType=JdbcType.VARCHAR)
    })
    AutoMageInterface selectByPrimaryKey(Long id);

    /**
     * Returns the count of updated rows, which is 0 when record.id matches nothing.
     */
    @UpdateProvider(type=AutoMageInterfaceSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageInterface record);
}
