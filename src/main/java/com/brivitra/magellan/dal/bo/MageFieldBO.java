/*
 * Carries a field together with the code of its component, so fields of many components can travel
 * in one flat list and be grouped by componentCode.
 */
package com.brivitra.magellan.dal.bo;

import lombok.Data;

/**
 * 角色在组件中拥有的字段及其只读、隐藏、可筛选设置；pojo
 */
@Data
public class MageFieldBO {

    /**
     * 字段所属组件的code
     */
    private String componentCode;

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
