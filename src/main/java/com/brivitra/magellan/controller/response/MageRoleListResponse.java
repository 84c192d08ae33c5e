/*
 * Flat role row for the role list with no nested collections; the Byte flags isAdmin, isSystem and
 * isDeleted each hold 0 or 1, and both timestamps are java.util.Date values.
 */
package com.brivitra.magellan.controller.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 角色列表项
 */
@Data
public class MageRoleListResponse {

    @ApiModelProperty(name = "id", value = "角色id")
    private Long id;

    @ApiModelProperty(name = "companyId", value = "公司id")
    private Long companyId;

    @ApiModelProperty(name = "name", value = "名称")
    private String name;

    @ApiModelProperty(name = "descName", value = "描述")
    private String descName;

    @ApiModelProperty(name = "systemLevel", value = "代理层级")
    private Byte systemLevel;

    @ApiModelProperty(name = "isAdmin", value = "是否为该公司主账号；0：不是；1：是")
    private Byte isAdmin;

    @ApiModelProperty(name = "isSystem", value = "是否系统预置；0：不是；1：是")
    private Byte isSystem;

    @ApiModelProperty(name = "isDeleted", value = "是否删除；0：未删除；1：删除")
    private Byte isDeleted;

    /**
     * java.util.Date carries no time zone, so the JSON form of both timestamps depends on the
     * serializer settings.
     */
    @ApiModelProperty(name = "createTime", value = "创建时间")
    private Date createTime;

    @ApiModelProperty(name = "updateTime", value = "更新时间")
    private Date updateTime;

}
