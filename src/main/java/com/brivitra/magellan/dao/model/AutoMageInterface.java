/*
 * Holds one mage_interface row, with an id, a name and a url, as a mutable bean with nullable
 * fields.
 */
package com.brivitra.magellan.dao.model;

/**
 * 接口；mage_interface
 */
public class AutoMageInterface {
    private Long id;

    private String name;

    /**
     * AutoMageInterfaceExample can match this url exactly or by a like pattern.
     */
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
