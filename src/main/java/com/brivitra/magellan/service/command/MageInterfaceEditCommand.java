package com.brivitra.magellan.service.command;

import java.util.List;

import lombok.Data;

/**
 * Input for editing an interface; the field list replaces the interface's current fields.
 */
@Data
public class MageInterfaceEditCommand {

    /**
     * 接口id
     */
    private Long id;

    /**
     * 接口名称
     */
    private String name;

    /**
     * 接口url
     */
    private String url;

    /**
     * 字段列表
     */
    private List<MageFieldCommand> fieldList;
}
