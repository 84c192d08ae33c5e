/*
 * Carrier of a component's id, name and code, with no role or flag data.
 */
package com.brivitra.magellan.dal.bo;

import lombok.Data;

/**
 * 角色拥有的组件(id-名称-code)；pojo
 */
@Data
public class MageComponentBO {

    private Long id;

    /**
     * 组件名称
     */
    private String name;

    /**
     * 组件code，模块:操作
     */
    private String code;
}
