/*
 * Carries the inputs for editing a component: the same fields as the add command, plus an id.
 */
package com.brivitra.magellan.service.command;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString.
 */
@Data
public class MageComponentEditCommand {

    private Long id;

    /**
     * 模块ID
     */
    private Long moduleId;

    /**
     * 操作ID
     */
    private Long operationId;

    /**
     * 是否路由,
     * 0 非路由
     * 1 路由
     */
    private Byte isRoute;

    /**
     * 终端类型id列表
     */
    private List<Long> terminalIdList;

    /**
     * 接口id列表
     */
    private List<Long> interfaceIdList;

}
