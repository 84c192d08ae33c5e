package com.brivitra.magellan.service.command;

import java.util.List;

import lombok.Data;

/**
 * Input for creating an interface together with its fields.
 */
@Data
public class MageInterfaceAddCommand {

    /**
     * 接口名称
     */
    private String name;

    /**
     * 接口url，不可重复
     */
    private String url;

    /**
     * 字段列表
     */
    private List<MageFieldCommand> fieldList;
}
