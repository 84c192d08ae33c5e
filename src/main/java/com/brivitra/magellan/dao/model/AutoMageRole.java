/*
 * Holds one mage_role row as a mutable bean. The row carries the owning company id, a name and a
 * description, a system level, three Byte flags and two timestamps, and every field starts as null
 * until set.
 */
package com.brivitra.magellan.dao.model;

import java.util.Date;

/**
 * 角色；mage_role
 */
public class AutoMageRole {
    private Long id;

    /**
     * The owning company. AutoMageRoleExample offers no condition on it.
     */
    private Long companyId;

    private String name;

    private String descName;

    /**
     * A Byte that AutoMageRoleExample can match exactly. This class does not fix its range.
     */
    private Byte systemLevel;

    /**
     * isAdmin, isSystem and isDeleted are Byte rather than boolean, so each can be null. The
     * example class filters on the first two but not on isDeleted.
     */
    private Byte isAdmin;

    private Byte isSystem;

    private Byte isDeleted;

    /**
     * java.util.Date is mutable, and these getters and setters hand over the same instance, so
     * changing a returned Date also changes this bean.
     */
    private Date createTime;

    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescName() {
        return descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public Byte getSystemLevel() {
        return systemLevel;
    }

    public void setSystemLevel(Byte systemLevel) {
        this.systemLevel = systemLevel;
    }

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Byte getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Byte isSystem) {
        this.isSystem = isSystem;
    }

    public Byte getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Byte isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Returns the stored Date instance itself, not a copy.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
