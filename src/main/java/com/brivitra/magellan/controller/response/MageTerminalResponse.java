/*
 * Nested under MageComponentResponse.terminalList, pairing a terminal id with a 0-or-1 flag.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 功能所属终端
 */
@Data
public class MageTerminalResponse {

    @ApiModelProperty(name = "id", value = "终端id")
    private Long id;

    @ApiModelProperty(name = "isUsed", value = "该终端是否已有菜单；0：否；1：是")
    private Byte isUsed;

}
