/*
 * Component row for a role view; the Byte flags isRoute and isUsed each hold 0 or 1, and
 * terminalList nests one MageTerminalResponse per terminal, each with its own isUsed flag.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 功能及其在某角色下的配置标记
 */
@Data
public class MageComponentResponse {

    @ApiModelProperty(name = "id", value = "功能id")
    private Long id;

    @ApiModelProperty(name = "name", value = "名称，模块操作")
    private String name;

    @ApiModelProperty(name = "code", value = "code码，模块:操作")
    private String code;

    @ApiModelProperty(name = "isRoute", value = "是否为路由；0：不是；1：是")
    private Byte isRoute;

    @ApiModelProperty(name = "isUsed", value = "该角色是否已配置此功能；0：否；1：是")
    private Byte isUsed;

    @ApiModelProperty(name = "terminalList", value = "终端列表")
    private List<MageTerminalResponse> terminalList;

}
