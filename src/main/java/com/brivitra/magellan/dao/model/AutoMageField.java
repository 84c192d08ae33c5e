/*
 * Holds one mage_field row as a mutable bean. The row belongs to one interface and is identified
 * by a module id and a term id, and every field starts as null until set.
 */
package com.brivitra.magellan.dao.model;

/**
 * 接口的字段：一个模块与一个术语的组合；mage_field
 */
public class AutoMageField {
    private Long id;

    private String name;

    private String code;

    /**
     * The owning interface. AutoMageFieldExample matches it through interface_id.
     */
    private Long interfaceId;

    /**
     * Paired with constantPrivilegeTermId, this identifies the field within its interface.
     * MageFieldCommand carries the same two ids as moduleId and termId.
     */
    private Long constantPrivilegeModuleId;

    /**
     * Refers to a row of mage_constant_privilege_term.
     */
    private Long constantPrivilegeTermId;

    /**
     * A Byte flag that stays null until set. This class does not restrict its values.
     */
    private Byte isSystem;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public Long getConstantPrivilegeModuleId() {
        return constantPrivilegeModuleId;
    }

    public void setConstantPrivilegeModuleId(Long constantPrivilegeModuleId) {
        this.constantPrivilegeModuleId = constantPrivilegeModuleId;
    }

    public Long getConstantPrivilegeTermId() {
        return constantPrivilegeTermId;
    }

    public void setConstantPrivilegeTermId(Long constantPrivilegeTermId) {
        this.constantPrivilegeTermId = constantPrivilegeTermId;
    }

    public Byte getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Byte isSystem) {
        this.isSystem = isSystem;
    }
}
