/*
 * One node of a menu tree; subs holds children of the same type, so the tree nests to any depth,
 * and sort is an Integer although the sort request sends a Long.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 菜单树节点；subs为子菜单，叶子节点为空列表
 */
@Data
public class MageMenuListResponse {

    @ApiModelProperty(name = "id", value = "菜单id")
    private Long id;

    @ApiModelProperty(name = "title", value = "菜单标题")
    private String title;

    @ApiModelProperty(name = "code", value = "code码")
    private String code;

    /**
     * Zero rather than null marks a top-level entry, so a check for a root menu has to compare
     * with 0.
     */
    @ApiModelProperty(name = "pId", value = "父菜单id，0为顶级")
    private Long pId;

    @ApiModelProperty(name = "componentId", value = "功能id")
    private Long componentId;

    @ApiModelProperty(name = "terminalId", value = "终端id")
    private Long terminalId;

    @ApiModelProperty(name = "roleId", value = "角色id")
    private Long roleId;

    @ApiModelProperty(name = "sort", value = "排序")
    private Integer sort;

    @ApiModelProperty(name = "subs", value = "子菜单列表")
    private List<MageMenuListResponse> subs;

}
