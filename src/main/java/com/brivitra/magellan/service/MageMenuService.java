/*
 * Declares one lookup that returns menu model rows for a given role id and terminal id.
 */
package com.brivitra.magellan.service;

import com.brivitra.magellan.dao.model.AutoMageMenu;

import java.util.List;

public interface MageMenuService {

    /**
     * 根据角色id和终端id获取权限相关菜单列表数据
     */
    List<AutoMageMenu> getMenuListByRoleIdAndTerminal(Long roleId, Long terminalId);


}
