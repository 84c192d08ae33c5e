package com.brivitra.magellan.service.dto;

import lombok.Data;

/**
 * A field of an interface, built from a module and a term.
 */
@Data
public class MageFieldDTO {

    private Long id;

    private String name;

    /**
     * Module code, then term code, with dashes as underscores, as in order_item_amount.
     */
    private String code;

    /**
     * 模块ID
     */
    private Long moduleId;

    /**
     * 术语ID
     */
    private Long termId;
}
