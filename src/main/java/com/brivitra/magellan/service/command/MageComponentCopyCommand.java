package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * Copies the source role's components, fields and view ranges onto the target role.
 */
@Data
public class MageComponentCopyCommand {

    /**
     * 源角色id
     */
    private Long sourceId;

    /**
     * 目标角色id
     */
    private Long targetId;
}
