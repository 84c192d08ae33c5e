package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * A field of an interface, identified by its module and term; equality covers both ids.
 */
@Data
public class MageFieldCommand {

    /**
     * 模块ID
     */
    private Long moduleId;

    /**
     * 术语ID
     */
    private Long termId;
}
