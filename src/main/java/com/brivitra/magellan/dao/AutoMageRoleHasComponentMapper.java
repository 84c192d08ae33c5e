/*
 * Mapper for mage_role_has_component rows, each pairing a role id with a component id. Delete by
 * id is fixed SQL, while selective insert and select by example come from
 * AutoMageRoleHasComponentSqlProvider. It declares no update or count.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageRoleHasComponent;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponentExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * 角色拥有的组件；mage_role_has_component
 */
public interface AutoMageRoleHasComponentMapper {
    /**
     * Returns the number of rows removed, 0 when the id is absent. This statement touches no other
     * table.
     */
    @Delete({
        "delete from mage_role_has_component",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * The database assigns id, and the key fetch after the insert fills record.id.
     */
    @InsertProvider(type=AutoMageRoleHasComponentSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageRoleHasComponent record);

    @SelectProvider(type=AutoMageRoleHasComponentSqlProvider.class, method="selectByExample")
    @Results({
        // These three mappings must match the id, role_id and component_id list in the provider's
        // selectByExample.
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="role_id", property="roleId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT)
    })
    List<AutoMageRoleHasComponent> selectByExample(AutoMageRoleHasComponentExample example);
}
