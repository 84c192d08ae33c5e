package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Paged query for roles, optionally filtered by name and system level.
 */
@Data
public class MageRoleListCommand {

    /**
     * 页码，从1开始
     */
    private Integer pageNO;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 角色名称
     */
    private String name;

    /**
     * 角色级别
     */
    private Byte systemLevel;
}
