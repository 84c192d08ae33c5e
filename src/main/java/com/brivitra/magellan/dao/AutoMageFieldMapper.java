/*
 * MyBatis mapper for mage_field rows, each tied to an interface by interface_id and built from a
 * module id and a term id, with an is_system flag. Delete is inline SQL, while insert, select by
 * example and selective update take their SQL from AutoMageFieldSqlProvider. The mapper declares
 * no count and no select by primary key, so single rows are read through selectByExample.
 */
package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AutoMageField;
import com.brivitra.magellan.dao.model.AutoMageFieldExample;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * 接口的字段：一个模块与一个术语的组合；mage_field
 */
public interface AutoMageFieldMapper {
    /**
     * Returns the number of rows removed, 0 for an id that matches no row.
     */
    @Delete({
        "delete from mage_field",
        "where id = #{id,jdbcType=BIGINT}"
    })
    int deleteByPrimaryKey(Long id);

    /**
     * The database assigns id, and the key fetch after the insert fills record.id.
     */
    @InsertProvider(type=AutoMageFieldSqlProvider.class, method="insertSelective")
    @SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="id", before=false, resultType=Long.class)
    int insertSelective(AutoMageField record);

    /**
     * A null example reads every row; the seven mapped columns must stay in step with the column
     * string in the provider.
     */
    @SelectProvider(type=AutoMageFieldSqlProvider.class, method="selectByExample")
    @Results({
        @Result(column="id", property="id", jdbcType=JdbcType.BIGINT, id=true),
        @Result(column="name", property="name", jdbcType=JdbcType.VARCHAR),
        @Result(column="code", property="code", jdbcType=JdbcType.VARCHAR),
        @Result(column="interface_id", property="interfaceId", jdbcType=JdbcType.BIGINT),
        @Result(column="constant_privilege_module_id", property="constantPrivilegeModuleId", jdbcType=JdbcType.BIGINT),
        @Result(column="constant_privilege_term_id", property="constantPrivilegeTermId", jdbcType=JdbcType.BIGINT),
        @Result(column="is_system", property="isSystem", jdbcType=JdbcType.TINYINT)
    })
    List<AutoMageField> selectByExample(AutoMageFieldExample example);

    /**
     * Writes only the non-null properties, and the record's id picks the row.
     */
    @UpdateProvider(type=AutoMageFieldSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(AutoMageField record);
}
