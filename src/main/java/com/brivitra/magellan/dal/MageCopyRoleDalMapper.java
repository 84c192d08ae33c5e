package com.brivitra.magellan.dal;

import com.brivitra.magellan.dal.bo.RoleCopyCondition;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;

/**
 * @description 复制角色；mapper
 */
public interface MageCopyRoleDalMapper {

    /**
     * @description 复制角色时，复制角色-组件
     * @param copyRoleDO 复制角色
     * @return 执行成功的数量
     */
    @Insert("insert into mage_role_has_component (role_id,component_id)\n" +
            "        SELECT #{condition.roleId} AS role_id,component_id\n" +
            "        from mage_role_has_component\n" +
            "        where role_id = #{condition.copyRoleId}")
    int insertComponentSelectByRoleId(@Param(value = "condition") RoleCopyCondition copyRoleDO);

    /**
     * @description 复制角色时，复制接口在角色中的字段
     * @param copyRoleDO 复制角色
     * @return 执行成功的数量
     */
    @Insert("insert into mage_interface_in_role_has_field (role_id,interface_id,component_id,field_id,is_readonly,is_hidden,is_searchable)\n" +
            "        SELECT #{condition.roleId} AS role_id,interface_id,component_id,field_id,is_readonly,is_hidden,is_searchable\n" +
            "        from mage_interface_in_role_has_field\n" +
            "        where role_id = #{condition.copyRoleId}")
    int insertFieldSelectByRoleId(@Param(value = "condition") RoleCopyCondition copyRoleDO);

    /**
     * @description 复制角色时，复制接口在角色中的视图范围
     * @param copyRoleDO 复制角色
     * @return 执行成功的数量
     */
    @Insert("insert into mage_interface_in_role_has_view_range (role_id,interface_id,component_id,view_range_id)\n" +
            "        SELECT #{condition.roleId} AS role_id,interface_id,component_id,view_range_id\n" +
            "        from mage_interface_in_role_has_view_range\n" +
            "        where role_id = #{condition.copyRoleId}")
    int insertViewRangeSelectByRoleId(@Param(value = "condition") RoleCopyCondition copyRoleDO);

}
