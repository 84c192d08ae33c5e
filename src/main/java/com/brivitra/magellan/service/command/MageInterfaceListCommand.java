package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Paged query for interfaces, optionally filtered by name and url (both matched with like).
 */
@Data
public class MageInterfaceListCommand {

    /**
     * 页码，从1开始
     */
    private Integer pageNO;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 接口名称
     */
    private String name;

    /**
     * 接口url
     */
    private String url;
}
