/*
 * Paging parameters plus two optional text filters for the interface list; all four fields are
 * nullable wrappers without any validation constraint.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 接口列表查询参数；name、url为可选的模糊筛选条件
 */
@Data
public class MageInterfaceListRequest {

    @ApiModelProperty(name = "pageNO", value = "页码")
    private Integer pageNO;

    @ApiModelProperty(name = "pageSize", value = "每页条数")
    private Integer pageSize;

    @ApiModelProperty(name = "name", value = "接口名称")
    private String name;

    @ApiModelProperty(name = "url", value = "接口地址")
    private String url;

}
