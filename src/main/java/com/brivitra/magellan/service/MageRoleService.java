/*
 * Declares the role operations: a paged list, add, edit, delete, lookup by id, and a list filtered
 * by a Byte system level together with an admin enum value.
 */
package com.brivitra.magellan.service;

import com.brivitra.magellan.constant.MageIsAdminEnum;
import com.brivitra.magellan.service.command.MageRoleAddCommand;
import com.brivitra.magellan.service.command.MageRoleEditCommand;
import com.brivitra.magellan.service.command.MageRoleListCommand;
import com.brivitra.magellan.service.dto.MageRoleDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

public interface MageRoleService {

    PageResponse<MageRoleDTO> list(MageRoleListCommand command);

    void add(MageRoleAddCommand command);

    void edit(MageRoleEditCommand command);

    void delete(Long id);

    MageRoleDTO getById(Long id);

    /**
     * The admin filter here is an enum value, while the add command holds the admin flag as a
     * Byte.
     */
    List<MageRoleDTO> get(Byte systemLevel, MageIsAdminEnum mageIsAdminEnum);
}
