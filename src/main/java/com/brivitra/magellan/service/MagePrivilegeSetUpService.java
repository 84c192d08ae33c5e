/*
 * Declares the setup operations for menus under a terminal and role. They cover listing, adding
 * (which returns a Long), editing and deleting, applying and removing field and view-range
 * settings, copying menus or components, and reordering.
 */
package com.brivitra.magellan.service;

import com.brivitra.magellan.service.command.MageComponentCopyCommand;
import com.brivitra.magellan.service.command.MageDeleteFieldAndViewRangeCommand;
import com.brivitra.magellan.service.command.MageMenuAddCommand;
import com.brivitra.magellan.service.command.MageMenuCopyCommand;
import com.brivitra.magellan.service.command.MageMenuEditCommand;
import com.brivitra.magellan.service.command.MageMenuEditSortCommand;
import com.brivitra.magellan.service.command.MageSetUpFieldAndViewRangeCommand;
import com.brivitra.magellan.service.dto.MageMenuDTO;

import java.util.List;

public interface MagePrivilegeSetUpService {

    List<MageMenuDTO>list(Long terminalId, Long roleId);

    /**
     * Links a component to a role.
     */
    void start(Long roleId, Long componentId);

    Long add(MageMenuAddCommand command);

    void edit(MageMenuEditCommand command);

    void delete(Long id);

    void setUp(MageSetUpFieldAndViewRangeCommand command);

    void deleteFieldAndViewRange(MageDeleteFieldAndViewRangeCommand command);

    void menuCopy(MageMenuCopyCommand command);

    void componentCopy(MageComponentCopyCommand command);

    /**
     * Takes a list of sort commands, so one call carries several entries.
     */
    void menuSortEdit(List<MageMenuEditSortCommand> commands);
}
