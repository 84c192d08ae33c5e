/*
 * Holds one mage_terminal_has_component row, a link between one terminal and one component, as a
 * mutable bean with nullable Long fields.
 */
package com.brivitra.magellan.dao.model;

/**
 * 终端类型下拥有的组件；mage_terminal_has_component
 */
public class AutoMageTerminalHasComponent {
    private Long id;

    /**
     * Refers to a mage_terminal row. AutoMageTerminalHasComponentExample matches it through
     * terminal_id.
     */
    private Long terminalId;

    private Long componentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public Long getComponentId() {
        return componentId;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }
}
