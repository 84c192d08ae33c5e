package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 *
 * <p>
 *     设置角色对某个接口的字段权限、数据范围权限入参
 * </p>
 *
 */
@Data
public class MageSetUpFieldAndViewRangeRequest {
    /**
     * 角色id
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "roleId", value = "角色id")
    private Long roleId;

    /**
     * 功能id
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "componentId", value = "功能id")
    private Long componentId;

    /**
     * 接口id
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "interfaceId", value = "接口id")
    private Long interfaceId;

    /**
     * 字段列表
     */
    @Valid
    @ApiModelProperty(name = "fieldList", value = "字段列表")
    private List<MageSetUpFieldRequest> fieldList;

    /**
     * 数据范围id列表
     */
    @ApiModelProperty(name = "viewRangeIdList", value = "数据范围id列表")
    private List<Long> viewRangeIdList;
}
