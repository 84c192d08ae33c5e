package com.brivitra.magellan.service.dto;

import lombok.Data;

/**
 * One entry of a lookup table, tagged by type; value is the row id.
 */
@Data
public class MageEnumDTO {

    /**
     * 枚举类型，如TerminalEnum、ModuleEnum
     */
    private String type;

    private String name;

    /**
     * A row id, so entries of different types can share a value.
     */
    private Long value;
}
