package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Paged query for components, optionally filtered by module and operation.
 */
@Data
public class MageComponentListCommand {

    /**
     * 页码，从1开始
     */
    private Integer pageNO;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 模块ID
     */
    private Long moduleId;

    /**
     * 操作ID
     */
    private Long operationId;
}
