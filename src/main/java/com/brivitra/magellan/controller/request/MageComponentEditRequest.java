/*
 * Carries the body for changing an existing component: the same fields as creation plus the id of
 * the component to update, each rejected when null once validation runs.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MageComponentEditRequest {

    @NotNull(message = "id未传入")
    @ApiModelProperty(name = "id", value = "id", required = true)
    private Long id;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "moduleId", value = "模块id")
    private Long moduleId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "operationId", value = "操作id")
    private Long operationId;

    /**
     * Validation rejects only null, not values outside 0 and 1.
     */
    @NotNull(message = "未传入")
    @ApiModelProperty(name = "isRoute", value = "是否为路由；0：不是；1：是")
    private Byte isRoute;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "terminalIdList", value = "终端id数组")
    private List<Long> terminalIdList;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "interfaceIdList", value = "接口id数组")
    private List<Long> interfaceIdList;

}
