/*
 * Names the source and target terminal and role for copying menus, each rejected when null once
 * validated; nothing here requires the source and target ids to differ.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MageMenuCopyRequest {

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "sourceTerminalId", value = "终端源id")
    private Long sourceTerminalId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "targetTerminalId", value = "终端目标id")
    private Long targetTerminalId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "sourceRoleId", value = "角色源id")
    private Long sourceRoleId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "targetRoleId", value = "角色目标id")
    private Long targetRoleId;
}
