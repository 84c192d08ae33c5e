/*
 * Generic entry for enumeration lists; type names the enumeration the entry belongs to, and value
 * carries a record id as a Long.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 枚举项；不同类型的value可能相同，需与type一起使用
 */
@Data
public class MageEnumListResponse {

    @ApiModelProperty(name = "type", value = "枚举类型")
    private String type;

    @ApiModelProperty(name = "name", value = "名称")
    private String name;

    @ApiModelProperty(name = "value", value = "值，即记录id")
    private Long value;

}
