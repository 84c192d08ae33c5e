/*
 * Request body naming a source role and a target role by id; both ids are required, and the
 * NotNull constraints share one message text.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 把源角色的功能、字段和数据范围复制给目标角色
 */
@Data
public class MageComponentCopyRequest {

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "sourceId", value = "源角色id")
    private Long sourceId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "targetId", value = "目标角色id")
    private Long targetId;

}
