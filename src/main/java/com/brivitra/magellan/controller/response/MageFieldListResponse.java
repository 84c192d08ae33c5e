/*
 * Field entry as listed under an interface, carrying the module id and term id of the field,
 * without the role-specific flags that MageFieldResponse has.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 接口下的字段
 */
@Data
public class MageFieldListResponse {

    @ApiModelProperty(name = "id", value = "字段id")
    private Long id;

    @ApiModelProperty(name = "name", value = "名称")
    private String name;

    @ApiModelProperty(name = "code", value = "code码")
    private String code;

    @ApiModelProperty(name = "moduleId", value = "模块id")
    private Long moduleId;

    @ApiModelProperty(name = "termId", value = "术语id")
    private Long termId;

}
