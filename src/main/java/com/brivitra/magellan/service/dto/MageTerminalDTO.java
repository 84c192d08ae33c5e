package com.brivitra.magellan.service.dto;

import lombok.Data;

/**
 * A terminal of a component, marked with whether it already has menus.
 */
@Data
public class MageTerminalDTO {

    /**
     * 终端id
     */
    private Long id;

    /**
     * 该终端是否已有菜单；0：否；1：是
     */
    private Byte isUsed;
}
