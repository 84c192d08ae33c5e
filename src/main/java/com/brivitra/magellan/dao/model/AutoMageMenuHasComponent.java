/*
 * Holds one mage_menu_has_component row, a link between one menu and one component, as a mutable
 * bean with nullable Long fields.
 */
package com.brivitra.magellan.dao.model;

/**
 * 菜单关联的组件；mage_menu_has_component
 */
public class AutoMageMenuHasComponent {
    private Long id;

    /**
     * Matched through the menu_id column by AutoMageMenuHasComponentExample.
     */
    private Long menuId;

    private Long componentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMenuId() {
        return menuId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public Long getComponentId() {
        return componentId;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }
}
