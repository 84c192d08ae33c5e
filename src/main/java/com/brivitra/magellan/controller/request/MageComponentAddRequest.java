/*
 * Carries the body for creating a component: its module, operation and route flag, plus the
 * terminal and interface ids to link. Validation rejects any field that is null, but empty lists
 * pass.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MageComponentAddRequest {

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "moduleId", value = "模块id")
    private Long moduleId;

    @NotNull(message = "未传入")
    @ApiModelProperty(name = "operationId", value = "操作id")
    private Long operationId;

    /**
     * Only null is rejected; any byte value passes validation.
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
