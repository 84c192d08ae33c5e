/*
 * Carries the inputs for adding a role.
 */
package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for these fields.
 */
@Data
public class MageRoleAddCommand {

    /**
     * 角色名称
     */
    private String name;

    /**
     * 角色级别
     */
    private Byte systemLevel;

    /**
     * 显示名称
     */
    private String descName;

    /**
     * 是否是超级管理员
     * 1是
     * 0否
     */
    private Byte isAdmin;

    /**
     * 是否是系统内置数据
     */
    private Byte isSystem;
}
