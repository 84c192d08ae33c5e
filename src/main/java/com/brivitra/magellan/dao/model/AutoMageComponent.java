/*
 * Holds one mage_component row as a mutable bean. Its wrapper-typed fields start as null and are
 * read and written only through plain getters and setters.
 */
package com.brivitra.magellan.dao.model;

/**
 * 组件：一个模块与一个操作的组合；mage_component
 */
public class AutoMageComponent {
    private Long id;

    private String name;

    private String code;

    /**
     * Refers to a row of mage_constant_privilege_module. AutoMageComponentExample filters on this
     * value through the constant_privilege_module_id column.
     */
    private Long constantPrivilegeModuleId;

    /**
     * Refers to a row of mage_constant_privilege_operation. AutoMageComponentExample filters on it
     * through the constant_privilege_operation_id column.
     */
    private Long constantPrivilegeOperationId;

    /**
     * A Byte, not a boolean, so it stays null until set. Nothing in this class fixes which values
     * it may hold.
     */
    private Byte isRoute;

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

    public Long getConstantPrivilegeModuleId() {
        return constantPrivilegeModuleId;
    }

    public void setConstantPrivilegeModuleId(Long constantPrivilegeModuleId) {
        this.constantPrivilegeModuleId = constantPrivilegeModuleId;
    }

    public Long getConstantPrivilegeOperationId() {
        return constantPrivilegeOperationId;
    }

    public void setConstantPrivilegeOperationId(Long constantPrivilegeOperationId) {
        this.constantPrivilegeOperationId = constantPrivilegeOperationId;
    }

    public Byte getIsRoute() {
        return isRoute;
    }

    public void setIsRoute(Byte isRoute) {
        this.isRoute = isRoute;
    }
}
