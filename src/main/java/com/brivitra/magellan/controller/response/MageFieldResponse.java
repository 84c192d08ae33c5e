/*
 * Role view of a field; it drops the module and term ids of MageFieldListResponse and adds three
 * independent 0-or-1 Byte flags, so as far as this type goes a field may be hidden and searchable
 * at once.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 接口下的字段及其在角色下的属性
 */
@Data
public class MageFieldResponse {

    @ApiModelProperty(name = "id", value = "字段id")
    private Long id;

    @ApiModelProperty(name = "name", value = "名称")
    private String name;

    @ApiModelProperty(name = "code", value = "code码")
    private String code;

    @ApiModelProperty(name = "isReadonly", value = "是否只读；0：非只读；1：只读")
    private Byte isReadonly;

    @ApiModelProperty(name = "isHidden", value = "是否隐藏；0：不隐藏；1：隐藏")
    private Byte isHidden;

    @ApiModelProperty(name = "isSearchable", value = "是否可筛选的；0：不可筛选；1：可筛选")
    private Byte isSearchable;

}
