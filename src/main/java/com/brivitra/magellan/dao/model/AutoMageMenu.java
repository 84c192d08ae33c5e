/*
 * Holds one mage_menu row as a mutable bean. The row is a menu entry tied to a terminal and a
 * role, with a parent id and a sort number, and every field starts as null.
 */
package com.brivitra.magellan.dao.model;

/**
 * 终端与角色下的菜单；mage_menu
 */
public class AutoMageMenu {
    private Long id;

    private String name;

    private String code;

    /**
     * Holds a parent id, presumably of another mage_menu row. Nothing in this class limits how
     * deep the nesting goes.
     */
    private Long pId;

    private Long terminalId;

    private Long roleId;

    /**
     * An Integer, so a menu without a sort value holds null rather than zero.
     */
    private Integer sort;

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

    /**
     * Named getpId and setpId so that JavaBeans introspection reports the property as pId. With
     * getPId it would report PId instead.
     */
    public Long getpId() {
        return pId;
    }

    public void setpId(Long pId) {
        this.pId = pId;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
