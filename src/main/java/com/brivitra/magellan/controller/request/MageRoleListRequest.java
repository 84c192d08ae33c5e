/*
 * Paging and filter parameters for the role list; every field may be null, and systemLevel is a
 * Byte, so only values from -128 to 127 can be represented.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 角色列表查询参数；name、systemLevel为可选筛选条件
 */
@Data
public class MageRoleListRequest {

    @ApiModelProperty(name = "pageNO", value = "页码")
    private Integer pageNO;

    @ApiModelProperty(name = "pageSize", value = "每页条数")
    private Integer pageSize;

    @ApiModelProperty(name = "name", value = "角色名称")
    private String name;

    @ApiModelProperty(name = "systemLevel", value = "代理层级")
    private Byte systemLevel;

}
