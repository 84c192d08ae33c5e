/*
 * Holds one mage_constant_privilege_operation row, with an id, a name and a code, as a mutable
 * bean with nullable fields.
 */
package com.brivitra.magellan.dao.model;

/**
 * 权限常量：操作；mage_constant_privilege_operation
 */
public class AutoMageConstantPrivilegeOperation {
    /**
     * AutoMageComponent refers to this id through its constantPrivilegeOperationId field, so a
     * component pairs one module id with one operation id.
     */
    private Long id;

    private String name;

    private String code;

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
}
