/*
 * Reads and writes rows of mage_component_has_interface, each pairing a component_id with an
 * interface_id under a generated id, through MyBatis annotations. Statements keyed by id are
 * inline SQL, while the Example-based and selective ones are built at call time by
 * AutoMageComponentHasInterfaceSqlProvider. Both inserts copy the new key into the record once the
 * insert has run. The three-column list is repeated in the inserts, both result maps and the full
 * update, so all of them must change together.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageComponentHasInterface;
import com.brivitra.magellan.dao.model.AutoMageComponentHasInterfaceExample;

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

public interface AutoMageComponentHasInterfaceMapper {
    @SelectProvider(type=AutoMageComponentHasInterfaceSqlProvider.class, method="countByExample")
    long countByExample(AutoMageComponentHasInterfaceExample example);

    /**
     * Returns the count of deleted rows, so 0 means no row had that id.
     */
    @Delete({
        "delete from mage_component_has_interface",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * id is left out so the database assigns it; with before=false, MySQL's LAST_INSERT_ID() runs
     * after the insert and its value is set on the record's id, while the int result stays the
     * affected row count.
     */
    @Insert({
        "insert into mage_component_has_interface (component_id, interface_id)",
        "values (#{componentId,jdbcType=BIGINT}, #{interfaceId,jdbcType=BIGINT})"
    })
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insert(AutoMageComponentHasInterface record);

    @InsertProvider(type=AutoMageComponentHasInterfaceSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageComponentHasInterface record);

    @SelectProvider(type=AutoMageComponentHasInterfaceSqlProvider.class, method="selectByExample")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT),
        @Result(column="interface_id", property="interfaceId", jdbcType=JdbcType.BIGINT)
    })
    List<AutoMageComponentHasInterface> selectByExample(AutoMageComponentHasInterfaceExample example);

    /**
     * Returns null when no row has this id.
     */
    @Select({
        "select",
        "id, component_id, interface_id",
        "from mage_component_has_interface",
        "where id = #{id,jdbcType=BIGINT}"
    })
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="component_id", property="componentId", jdbcType=JdbcType.BIGINT),
        @Result(column="interface_id", property="interfaceId", jdbcType=JdbcType.BIGINT)
    })
    AutoMageComponentHasInterface selectByPrimaryKey(Long id);

    @UpdateProvider(type=AutoMageComponentHasInterfaceSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") AutoMageComponentHasInterface record, @Param("example") AutoMageComponentHasInterfaceExample example);

    @UpdateProvider(type=AutoMageComponentHasInterfaceSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") AutoMageComponentHasInterface record, @Param("example") AutoMageComponentHasInterfaceExample example);

    @UpdateProvider(type=AutoMageComponentHasInterfaceSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageComponentHasInterface record);

    /**
     * Sets both link columns from the record, so a null property becomes SQL NULL, which the
     * stated jdbcType lets MyBatis bind.
     */
    @Update({
        "update mage_component_has_interface",
        "set component_id = #{componentId,jdbcType=BIGINT},",
          "interface_id = #{interfaceId,jdbcType=BIGINT}",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int updateByPrimaryKey(AutoMageComponentHasInterface record);
}
