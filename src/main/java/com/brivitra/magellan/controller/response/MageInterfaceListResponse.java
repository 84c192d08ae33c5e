/*
 * Interface list item that nests its fields as MageFieldListResponse entries, so each item carries
 * the plain field data without any role flags.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 接口列表项及其字段
 */
@Data
public class MageInterfaceListResponse {

    @ApiModelProperty(name = "id", value = "接口id")
    private Long id;

    @ApiModelProperty(name = "name", value = "接口名称")
    private String name;

    @ApiModelProperty(name = "url", value = "接口地址")
    private String url;

    @ApiModelProperty(name = "fieldList", value = "字段列表")
    private List<MageFieldListResponse> fieldList;

}
