package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Input for editing a role; isAdmin uses 1 for yes and 0 for no.
 */
@Data
public class MageRoleEditCommand {

    /**
     * 角色id
     */
    private Long id;

    /**
     * 角色名称
     */
    private String name;

    /**
     * 显示名称
     */
    private String descName;

    /**
     * 角色级别
     */
    private Byte systemLevel;

    /**
     * 是否是超级管理员
     * 1是
     * 0否
     */
    private Byte isAdmin;
}
