/*
 * Carries one stored role row: its company, name, display name and level, plus admin, system and
 * deleted flags that each use 0 for no and 1 for yes.
 */
package com.brivitra.magellan.service.dto;

import java.util.Date;

import lombok.Data;

/**
 * A role row.
 */
@Data
public class MageRoleDTO {

    private Long id;

    /**
     * 公司id
     */
    private Long companyId;

    /**
     * 角色名称
     */
    private String name;

    /**
     * 显示名称
     */
    private String descName;

    /**
     * 角色级别
     */
    private Byte systemLevel;

    /**
     * 是否是超级管理员；0：否；1：是
     */
    private Byte isAdmin;

    /**
     * 是否是系统内置数据；0：否；1：是
     */
    private Byte isSystem;

    /**
     * 是否删除；0：未删除；1：删除
     */
    private Byte isDeleted;

    private Date createTime;

    private Date updateTime;
}
