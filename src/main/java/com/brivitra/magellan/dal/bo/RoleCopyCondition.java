package com.brivitra.magellan.dal.bo;

import lombok.Data;

/**
 * @description 角色复制的查询；pojo
 */
@Data
public class RoleCopyCondition {

    /**
     * 复制后新增的角色id(新建的角色)
     */
    private Long roleId;

    /**
     * 要复制的角色id
     */
    private Long copyRoleId;

}
