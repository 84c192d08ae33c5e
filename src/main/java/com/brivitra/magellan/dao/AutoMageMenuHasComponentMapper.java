/*
 * Mapper for mage_menu_has_component rows, each pairing a menu id with a component id. Delete by
 * id is fixed SQL, while selective insert and select by example are built by
 * AutoMageMenuHasComponentSqlProvider. It declares no update or count.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageMenuHasComponent;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponentExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * 菜单关联的组件；mage_menu_has_component
 */
public interface AutoMageMenuHasComponentMapper {
    /**
     * Returns the number of rows removed, 0 if no row has the id.
     */
    @Delete({
        "delete from mage_menu_has_component",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * The database assigns id, and the key fetch after the insert fills record.id.
     */
    @InsertProvider(type=AutoMageMenuHasComponentSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageMenuHasComponent record);

    /**
     * Results map by column name, so they must match the id, menu_id and component_id list that
     * the provider passes to its select helper.
     */
    @SelectProvider(type=AutoMageMenuHasComponentSqlProvider.class, method="selectByExample")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="menu_id", property="menuId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT)
    })
    List<AutoMageMenuHasComponent> selectByExample(AutoMageMenuHasComponentExample example);
}
