/*
 * Holds one mage_view_range row, with an id, a name and a Byte level, as filled by
 * AutoMageViewRangeMapper.
 */
package com.brivitra.magellan.dao.model;

/**
 * 可见范围；mage_view_range
 */
public class AutoMageViewRange {
    private Long id;

    private String name;

    /**
     * Maps the TINYINT level column. Because it is a Byte, it is null when unset, and this class
     * does not fix its range.
     */
    private Byte level;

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

    public Byte getLevel() {
        return level;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }
}
