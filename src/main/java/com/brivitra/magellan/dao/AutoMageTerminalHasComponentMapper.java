/*
 * Reads and writes mage_terminal_has_component rows, each a terminal_id and component_id pair
 * under a generated id, mapping them to AutoMageTerminalHasComponent through MyBatis annotations.
 * Statements keyed by id are inline, and AutoMageTerminalHasComponentSqlProvider generates the
 * count, Example and selective SQL. After either insert the generated id is copied into the
 * record. The three columns are listed again in each result map, the insert and the full update.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageTerminalHasComponent;
import com.brivitra.magellan.dao.model.AutoMageTerminalHasComponentExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * 终端类型下拥有的组件id
 */
public interface AutoMageTerminalHasComponentMapper {
    /**
     * The provider turns the example's criteria into a COUNT query, and the result is a long.
     */
    @SelectProvider(type=AutoMageTerminalHasComponentSqlProvider.class, method="countByExample")
    long countByExample(AutoMageTerminalHasComponentExample example);

    @Delete({
        "delete from mage_terminal_has_component",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * terminal_id and component_id are inserted as given; the SelectKey then sets the record's id
     * from LAST_INSERT_ID() after the insert.
     */
    @Insert({
        "insert into mage_terminal_has_component (terminal_id, component_id)",
        "values (#{terminalId,jdbcType=BIGINT}, #{componentId,jdbcType=BIGINT})"
    })
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insert(AutoMageTerminalHasComponent record);

    @InsertProvider(type=AutoMageTerminalHasComponentSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageTerminalHasComponent record);

    /**
     * Each returned row becomes one record through the mapping below; no match gives an empty
     * list.
     */
    @SelectProvider(type=AutoMageTerminalHasComponentSqlProvider.class, method="selectByExample")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="terminal_id", property="terminalId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT)
    })
    List<AutoMageTerminalHasComponent> selectByExample(AutoMageTerminalHasComponentExample example);

    /**
     * Returns null when no row has this id.
     */
    @Select({
        "select",
        "id, terminal_id, component_id",
        "from mage_terminal_has_component",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="terminal_id", property="terminalId", jdbcType=JdbcType.BIGINT),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT)
    })
    AutoMageTerminalHasComponent selectByPrimaryKey(Long id);

    @UpdateProvider(type=AutoMageTerminalHasComponentSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") AutoMageTerminalHasComponent record, @Param("example") AutoMageTerminalHasComponentExample example);

    @UpdateProvider(type=AutoMageTerminalHasComponentSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") AutoMageTerminalHasComponent record, @Param("example") AutoMageTerminalHasComponentExample example);

    @UpdateProvider(type=AutoMageTerminalHasComponentSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageTerminalHasComponent record);

    /**
     * Rewrites both link columns from the record, so a null property is saved as NULL; the
     * record's id must be set to match a row.
     */
    @Update({
        "update mage_terminal_has_component",
        "set terminal_id = #{terminalId,jdbcType=BIGINT},",
          "component_id = #{componentId,jdbcType=BIGINT}",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int updateByPrimaryKey(AutoMageTerminalHasComponent record);
}
