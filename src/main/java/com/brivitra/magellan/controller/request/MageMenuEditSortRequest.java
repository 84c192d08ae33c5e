/*
 * One id and sort pair, both required; sort is a Long here, while MageMenuListResponse exposes
 * sort as an Integer.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 单个菜单的排序信息
 */
@Data
public class MageMenuEditSortRequest {

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "id", value = "菜单id")
    private Long id;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "sort", value = "排序")
    private Long sort;

}
