/*
 * Holds one mage_role_has_component row, a link between one role and one component, as a mutable
 * bean with nullable Long fields.
 */
package com.brivitra.magellan.dao.model;

/**
 * 角色拥有的组件；mage_role_has_component
 */
public class AutoMageRoleHasComponent {
    private Long id;

    /**
     * Matched through role_id by AutoMageRoleHasComponentExample.
     */
    private Long roleId;

    private Long componentId;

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

    public Long getComponentId() {
        return componentId;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }
}
