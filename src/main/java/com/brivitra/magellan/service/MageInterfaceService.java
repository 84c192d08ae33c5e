/*
 * Declares the operations on interface records: a paged list filtered by a command, add and edit
 * from command objects, delete by id, and a lookup keyed by both a role id and a component id.
 */
package com.brivitra.magellan.service;

import com.brivitra.magellan.service.command.MageInterfaceAddCommand;
import com.brivitra.magellan.service.command.MageInterfaceEditCommand;
import com.brivitra.magellan.service.command.MageInterfaceListCommand;
import com.brivitra.magellan.service.dto.MageInterfaceDTO;
import com.brivitra.magellan.service.dto.MageInterfaceInComponentDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

public interface MageInterfaceService {

    PageResponse<MageInterfaceDTO> list(MageInterfaceListCommand command);

    void add(MageInterfaceAddCommand command);

    void edit(MageInterfaceEditCommand command);

    void delete(Long id);

    List<MageInterfaceInComponentDTO>listInterface(Long roleId, Long componentId);
}
