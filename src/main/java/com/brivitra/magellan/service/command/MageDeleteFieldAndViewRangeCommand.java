package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Unlinks a component from a role and removes that role's field and view-range setup for it.
 */
@Data
public class MageDeleteFieldAndViewRangeCommand {

    /**
     * 角色id
     */
    private Long roleId;

    /**
     * 功能id
     */
    private Long componentId;
}
