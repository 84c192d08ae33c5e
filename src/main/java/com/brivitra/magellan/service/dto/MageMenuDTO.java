package com.brivitra.magellan.service.dto;

import java.util.List;

import lombok.Data;

/**
 * A menu node of one terminal and role, with its sub-menus.
 */
@Data
public class MageMenuDTO {

    private Long id;

    /**
     * 菜单名称
     */
    private String title;

    /**
     * When componentId is set this is the linked component's code, for example order:view.
     * Otherwise it is the code given on add.
     */
    private String code;

    /**
     * 父菜单id，0为顶级菜单
     */
    private Long pId;

    /**
     * 关联的功能id
     */
    private Long componentId;

    /**
     * 终端id
     */
    private Long terminalId;

    /**
     * 角色id
     */
    private Long roleId;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 子菜单，没有时为null
     */
    private List<MageMenuDTO> subs;
}
