/*
 * Holds one mage_interface_in_role_has_view_range row as a mutable bean. The row links one role,
 * one interface and one component to one view range, with every field starting as null.
 */
package com.brivitra.magellan.dao.model;

/**
 * 角色在组件的接口中拥有的可见范围；mage_interface_in_role_has_view_range
 */
public class AutoMageInterfaceInRoleHasViewRange {
    private Long id;

    private Long roleId;

    private Long interfaceId;

    /**
     * Scopes the link to one component, so the same role and interface can hold different view
     * ranges under different components.
     */
    private Long componentId;

    /**
     * Refers to a row of mage_view_range, which carries a name and a Byte level.
     */
    private Long viewRangeId;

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

    public Long getViewRangeId() {
        return viewRangeId;
    }

    public void setViewRangeId(Long viewRangeId) {
        this.viewRangeId = viewRangeId;
    }
}
