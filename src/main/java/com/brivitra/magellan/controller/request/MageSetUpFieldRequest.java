package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 字段列表数据
 *
 */
@Data
public class MageSetUpFieldRequest {
    /**
     * 字段id
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "id", value = "字段id")
    private Long id;

    /**
     * 是否只读；0：非只读；1：只读；
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "idReadonly", value = "是否只读；0：非只读；1：只读")
    private Byte isReadonly;

    /**
     * 是否隐藏；0：不隐藏；1：隐藏；
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "isHidden", value = "是否隐藏；0：不隐藏；1：隐藏；")
    private Byte isHidden;

    /**
     * 是否可筛选的；0：不可筛选；1：可筛选；
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "isSearchable", value = "是否可筛选的；0：不可筛选；1：可筛选；")
    private Byte isSearchable;
}
