package com.brivitra.magellan.service;

import com.brivitra.magellan.annotation.MageViewRangeEnum;
import com.brivitra.magellan.dal.bo.MageComponentBO;
import com.brivitra.magellan.dal.bo.MageComponentViewRangeBO;
import com.brivitra.magellan.dal.bo.MageFieldBO;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Privilege lookups keyed by role, plus resolution of the view range for the current request.
 */
public interface MagePrivilegeService {

    List<MageComponentBO> getComponentListByRoleId(Long roleId);

    List<MageFieldBO> getFieldListByRoleId(Long roleId);

    List<MageComponentViewRangeBO> getInterfaceInComponentHasViewRangeListByRoleId(Long roleId);

    /**
     * Works out the view range of the request from a map of url templates to view-range values,
     * rather than from a role id.
     */
    MageViewRangeEnum getViewRange(HttpServletRequest request, Map<String, String> componentHasViewRangeMap);
}
