/*
 * Body for creating an interface; name and url carry no constraints, so either may be null, and
 * fieldList nests one MageFieldRequest per field.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 新增接口入参；fieldList由控制器逐个转换为MageFieldCommand
 */
@Data
public class MageInterfaceAddRequest {

    @ApiModelProperty(name = "name", value = "接口名称")
    private String name;

    @ApiModelProperty(name = "url", value = "接口地址")
    private String url;

    @ApiModelProperty(name = "fieldList", value = "字段列表")
    private List<MageFieldRequest> fieldList;

}
