/*
 * Carries the inputs for adding a component: module and operation ids, a route flag, and lists of
 * terminal and interface ids.
 */
package com.brivitra.magellan.service.command;

import lombok.Data;

import java.util.List;

@Data
public class MageComponentAddCommand {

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
