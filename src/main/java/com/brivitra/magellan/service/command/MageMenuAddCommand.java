package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Input for creating a menu for one terminal and role.
 */
@Data
public class MageMenuAddCommand {

    /**
     * 菜单名称
     */
    private String title;

    /**
     * 菜单code，未关联功能时使用
     */
    private String code;

    /**
     * 父菜单id，为空时作为顶级菜单(0)
     */
    private Long pId;

    /**
     * 功能id
     */
    private Long componentId;

    /**
     * 终端id
     */
    private Long terminalId;

    /**
     * 角色id
     */
    private Long roleId;
}
