/*
 * Holds one mage_interface_in_role_has_field row as a mutable bean. The row sets three Byte flags
 * for one field, as seen by one role within one interface of one component.
 */
package com.brivitra.magellan.dao.model;

/**
 * 角色在组件的接口中对字段的设置；mage_interface_in_role_has_field
 */
public class AutoMageInterfaceInRoleHasField {
    private Long id;

    /**
     * With interfaceId, componentId and fieldId, this picks out the setting. The same field can
     * carry different flags under another role or component.
     */
    private Long roleId;

    private Long interfaceId;

    /**
     * The component adds scope, so one interface reached through two components can hold two
     * independent settings for the same role and field.
     */
    private Long componentId;

    private Long fieldId;

    /**
     * The three flags are Byte, not boolean, so each stays null until set. This class does not fix
     * their allowed values.
     */
    private Byte isReadonly;

    private Byte isHidden;

    private Byte isSearchable;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public Long getComponentId() {
        return componentId;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public Byte getIsReadonly() {
        return isReadonly;
    }

    public void setIsReadonly(Byte isReadonly) {
        this.isReadonly = isReadonly;
    }

    public Byte getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Byte isHidden) {
        this.isHidden = isHidden;
    }

    public Byte getIsSearchable() {
        return isSearchable;
    }

    public void setIsSearchable(Byte isSearchable) {
        this.isSearchable = isSearchable;
    }
}
