/*
 * Declares the component operations: a paged list filtered by a command object, add and edit
 * driven by command objects, delete by id, and a lookup that returns component entries for one
 * role id.
 */
package com.brivitra.magellan.service;

import com.brivitra.magellan.service.command.MageComponentAddCommand;
import com.brivitra.magellan.service.command.MageComponentEditCommand;
import com.brivitra.magellan.service.command.MageComponentListCommand;
import com.brivitra.magellan.service.dto.MageComponentByRoleIdDTO;
import com.brivitra.magellan.service.dto.MageComponentDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

public interface MageComponentService {

    PageResponse<MageComponentDTO> list(MageComponentListCommand command);

    void add(MageComponentAddCommand command);

    void edit(MageComponentEditCommand command);

    void delete(Long id);

    List<MageComponentByRoleIdDTO> componentByRoleIdList(Long roleId);
}
