/*
 * Holds one mage_component_has_interface row, a link between one component and one interface, as a
 * mutable bean with nullable Long fields.
 */
package com.brivitra.magellan.dao.model;

/**
 * 组件关联的接口；mage_component_has_interface
 */
public class AutoMageComponentHasInterface {
    private Long id;

    /**
     * Matched by AutoMageComponentHasInterfaceExample through the component_id column.
     */
    private Long componentId;

    /**
     * Matched through the interface_id column.
     */
    private Long interfaceId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getComponentId() {
        return componentId;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }

    public Long getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Long interfaceId) {
        this.interfaceId = interfaceId;
    }
}
