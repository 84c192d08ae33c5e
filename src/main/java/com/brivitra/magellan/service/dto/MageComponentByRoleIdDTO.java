package com.brivitra.magellan.service.dto;

import java.util.List;

import lombok.Data;

/**
 * A component marked with whether a role has it, and its terminals marked with whether they have
 * menus.
 */
@Data
public class MageComponentByRoleIdDTO {

    /**
     * Set by the role being looked up: 1 when that role has the component, 0 otherwise.
     */
    private Long id;

    private String name;

    /**
     * Module code, a colon, then operation code, as in order:view.
     */
    private String code;

    /**
     * 是否路由；0：不是；1：是
     */
    private Byte isRoute;

    /**
     * 角色是否已配置该功能；0：否；1：是
     */
    private Byte isUsed;

    /**
     * 终端列表
     */
    private List<MageTerminalDTO> terminalList;
}
