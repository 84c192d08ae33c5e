/*
 * Body for adding a menu entry; only terminalId and roleId are checked by NotNull, so title, code,
 * pId and componentId may each arrive null, and any either-or rule between componentId and code is
 * not expressed by these constraints.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 添加菜单入参；需传入componentId或code，pId为空时为顶级菜单
 */
@Data
public class MageMenuAddRequest {

    @ApiModelProperty(name = "title", value = "菜单标题")
    private String title;

    @ApiModelProperty(name = "code", value = "code码")
    private String code;

    @ApiModelProperty(name = "pId", value = "父菜单id")
    private Long pId;

    @ApiModelProperty(name = "componentId", value = "功能id")
    private Long componentId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "terminalId", value = "终端id")
    private Long terminalId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "roleId", value = "角色id")
    private Long roleId;

}
