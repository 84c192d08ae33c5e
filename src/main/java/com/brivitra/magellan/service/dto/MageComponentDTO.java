package com.brivitra.magellan.service.dto;

import java.util.List;

import lombok.Data;

/**
 * A component with its module, operation, terminals and interfaces.
 */
@Data
public class MageComponentDTO {

    /**
     * One row per module and operation pair. Adding the same pair again links new terminals and
     * interfaces to this id.
     */
    private Long id;

    /**
     * 名称，模块操作
     */
    private String name;

    /**
     * code码，模块:操作
     */
    private String code;

    /**
     * 是否路由,
     * 0 非路由
     * 1 路由
     */
    private Byte isRoute;

    /**
     * 模块ID
     */
    private Long moduleId;

    /**
     * 操作ID
     */
    private Long operationId;

    /**
     * 终端类型id列表
     */
    private List<Long> terminalIdList;

    /**
     * 接口列表
     */
    private List<MageInterfaceInComponentDTO> interfaceIdList;
}
