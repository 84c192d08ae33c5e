/*
 * Reads menu rows, filtered by role and terminal where each id is given, ordered by sort and then
 * id.
 */
package com.brivitra.magellan.service.impl;

import com.brivitra.magellan.dao.AutoMageMenuMapper;
import com.brivitra.magellan.dao.model.AutoMageMenu;
import com.brivitra.magellan.dao.model.AutoMageMenuExample;
import com.brivitra.magellan.service.MageMenuService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MageMenuServiceImpl implements MageMenuService {

    @Autowired
    private AutoMageMenuMapper autoMenuMapper;

    @Override
    public List<AutoMageMenu> getMenuListByRoleIdAndTerminal(Long roleId, Long terminalId) {
        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
        AutoMageMenuExample.Criteria criteria = autoMenuExample.createCriteria();
        // A null id adds no condition, so with both ids null the select runs without a filter.
        if(roleId != null){
            criteria.andRoleIdEqualTo(roleId);
        }
        if (terminalId != null){
            criteria.andTerminalIdEqualTo(terminalId);
        }
        // id breaks ties between equal sort values, keeping the order stable between calls.
        autoMenuExample.setOrderByClause("sort ASC,id ASC");
        return autoMenuMapper.selectByExample(autoMenuExample);
    }
}
