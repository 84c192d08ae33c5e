package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Same shape as the add request plus a required id naming the interface to change.
 */
@Data
public class MageInterfaceEditRequest {

    /**
     * Only id is validated here; name, url and fieldList may be null, as in the add request.
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "id", value = "接口id")
    private Long id;

    @ApiModelProperty(name = "name", value = "接口名称")
    private String name;

    @ApiModelProperty(name = "url", value = "接口地址")
    private String url;

    @ApiModelProperty(name = "fieldList", value = "字段列表")
    private List<MageFieldRequest> fieldList;

}
