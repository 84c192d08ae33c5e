/*
 * Names the source and target terminal and role ids for a menu copy.
 */
package com.brivitra.magellan.service.command;

import lombok.Data;

@Data
public class MageMenuCopyCommand {

    private Long sourceTerminalId;

    private Long targetTerminalId;

    private Long sourceRoleId;

    private Long targetRoleId;
}
