/*
 * Interface as configured for a role; fields come as MageFieldResponse with their flags, and
 * viewRangeIdList holds only range ids, with no names or other details of the ranges.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 功能下的接口，带字段属性和已配置的数据范围
 */
@Data
public class MageInterfaceResponse {

    @ApiModelProperty(name = "id", value = "接口id")
    private Long id;

    @ApiModelProperty(name = "name", value = "接口名称")
    private String name;

    @ApiModelProperty(name = "url", value = "接口地址")
    private String url;

    @ApiModelProperty(name = "fieldList", value = "字段列表")
    private List<MageFieldResponse> fieldList;

    @ApiModelProperty(name = "viewRangeIdList", value = "数据范围id列表")
    private List<Long> viewRangeIdList;

}
