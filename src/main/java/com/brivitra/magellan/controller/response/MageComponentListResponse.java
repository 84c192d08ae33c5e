/*
 * Response DTO for the component list; Lombok @Data generates its accessors, and the Swagger
 * annotations document each field for the API.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * mage_component
 */
@Data
public class MageComponentListResponse {

    @ApiModelProperty(name = "id",value = "id")
    private Long id;

    @ApiModelProperty(name = "moduleId",value = "模块id")
    private Long moduleId;

    @ApiModelProperty(name = "operationId",value = "操作id")
    private Long operationId;

    @ApiModelProperty(name = "name",value = "名称，模块操作")
    private String name;

    @ApiModelProperty(name = "code",value = "code码，模块:操作")
    private String code;

    /**
     * A Byte flag read as 0 or 1 rather than a boolean.
     */
    @ApiModelProperty(name = "isRoute",value = "是否为路由；0：不是；1：是")
    private Byte isRoute;

    @ApiModelProperty(name = "terminalIdList",value = "终端Id列表")
    private List<Long> terminalIdList;

    /**
     * Holds full MageInterfaceResponse objects rather than bare ids, so each entry carries its
     * whole interface record.
     */
    @ApiModelProperty(name = "interfaceId",value = "接口id列表")
    private List<MageInterfaceResponse> interfaceIdList;

}
