/*
 * Paging and filter parameters for the component list; every field is a nullable wrapper with no
 * validation constraint, so any of them may arrive absent.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 功能列表查询参数；moduleId、operationId为可选筛选条件
 */
@Data
public class MageComponentListRequest {

    @ApiModelProperty(name = "pageNO", value = "页码")
    private Integer pageNO;

    @ApiModelProperty(name = "pageSize", value = "每页条数")
    private Integer pageSize;

    @ApiModelProperty(name = "moduleId", value = "模块id")
    private Long moduleId;

    @ApiModelProperty(name = "operationId", value = "操作id")
    private Long operationId;

}
