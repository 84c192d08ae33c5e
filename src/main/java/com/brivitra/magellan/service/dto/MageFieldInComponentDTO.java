package com.brivitra.magellan.service.dto;

import lombok.Data;

/**
 * A field of an interface with a role's readonly, hidden and searchable flags.
 */
@Data
public class MageFieldInComponentDTO {

    /**
     * The three flags below stay null for a field that the role has no setting for.
     */
    private Long id;

    private String name;

    private String code;

    /**
     * 是否只读；0：非只读；1：只读
     */
    private Byte isReadonly;

    /**
     * 是否隐藏；0：不隐藏；1：隐藏
     */
    private Byte isHidden;

    /**
     * 是否可筛选；0：不可筛选；1：可筛选
     */
    private Byte isSearchable;
}
