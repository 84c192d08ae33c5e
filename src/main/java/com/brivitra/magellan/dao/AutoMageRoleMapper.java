/*
 * Mapper for mage_role. Delete and select by id use fixed SQL, while count, selective insert,
 * select by example and selective update take their SQL from AutoMageRoleSqlProvider. Unlike the
 * other inserting mappers here, its insertSelective declares no key fetch, and the provider writes
 * id whenever the record carries one.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageRole;
import com.brivitra.magellan.dao.model.AutoMageRoleExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * 角色；mage_role
 */
public interface AutoMageRoleMapper {
    /**
     * Returns a long count from the query built from the example.
     */
    @SelectProvider(type=AutoMageRoleSqlProvider.class, method="countByExample")
    long countByExample(AutoMageRoleExample example);

    /**
     * Removes the row outright, whatever its is_deleted flag holds, and returns 0 when no row has
     * the id.
     */
    @Delete({
        "delete from mage_role",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * Writes id too when the record carries one, since role add picks the id itself.
     */
    @InsertProvider(type=AutoMageRoleSqlProvider.class, method="insertSelective")
    int insertSelective(AutoMageRole record);

    @SelectProvider(type=AutoMageRoleSqlProvider.class, method="selectByExample")
    @Results({
        // Maps all ten columns that the provider's selectByExample names. system_level and the
        // three is_ flags are TINYINT, and create_time and update_time are TIMESTAMP.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="company_id", property="companyId", jdbcType=JdbcType.BIGINT),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="desc_name", property="descName", jdbcType=JdbcType.VARCHAR),
        @Result(column="system_level", property="systemLevel", jdbcType=JdbcType.TINYINT),
        @Result(column="is_admin", property="isAdmin", jdbcType=JdbcType.TINYINT),
        @Result(column="is_system", property="isSystem", jdbcType=JdbcType.TINYINT),
        @Result(column="is_deleted", property="isDeleted", jdbcType=JdbcType.TINYINT),
        @Result(column="create_time", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="update_time", property="updateTime", jdbcType=JdbcType.TIMESTAMP)
    })
    List<AutoMageRole> selectByExample(AutoMageRoleExample example);

    /**
     * MyBatis returns null when no row has the id.
     */
    @Select({
        "select",
        "id, company_id, name, desc_name, system_level, is_admin, is_system, is_deleted, create_time, update_time",
        "from mage_role",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        // Must stay identical to the mapping above so that both selects fill records the same way.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="company_id", property="companyId", jdbcType=JdbcType.BIGINT),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="desc_name", property="descName", jdbcType=JdbcType.VARCHAR),
        @Result(column="system_level", property="systemLevel", jdbcType=JdbcType.TINYINT),
        @Result(column="is_admin", property="isAdmin", jdbcType=JdbcType.TINYINT),
        @Result(column="is_system", property="isSystem", jdbcType=JdbcType.TINYINT),
        @Result(column="is_deleted", property="isDeleted", jdbcType=JdbcType.TINYINT),
        @Result(column="create_time", property="createTime", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="update_time", property="updateTime", jdbcType=JdbcType.TIMESTAMP)
    })
    AutoMageRole selectByPrimaryKey(Long id);

    /**
     * Leaves id unchanged, updates only the non-null fields and returns the affected row count.
     */
    @UpdateProvider(type=AutoMageRoleSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageRole record);
}
