/*
 * Carries a role id and a component id, both required by NotNull constraints that share one
 * message text, so the message alone does not tell which one is missing.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 删除角色在某个功能下的字段权限、数据范围权限入参
 */
@Data
public class MageDeleteFieldAndViewRangeRequest {

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "roleId", value = "角色id")
    private Long roleId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "componentId", value = "功能id")
    private Long componentId;

}
