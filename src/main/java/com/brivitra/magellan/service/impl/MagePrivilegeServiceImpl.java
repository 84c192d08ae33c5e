/*
 * Decides which view range a request may use by matching its URI against the keys of a map from
 * URI paths to view-range codes, while the three role lookups hand a role id straight to the
 * privilege mapper. getViewRange treats keys with a brace as URI templates filled from the
 * request's path variables and other keys as literal paths. It stops at the first key that matches
 * and throws MagePrivilegeNotExistException when the map is null, empty or has no matching key.
 */
package com.brivitra.magellan.service.impl;

import com.brivitra.magellan.annotation.MageViewRangeEnum;
import com.brivitra.magellan.dal.MagePrivilegeDalMapper;
import com.brivitra.magellan.dal.bo.MageComponentBO;
import com.brivitra.magellan.dal.bo.MageComponentViewRangeBO;
import com.brivitra.magellan.dal.bo.MageFieldBO;
import com.brivitra.magellan.service.MagePrivilegeService;
import com.brivitra.magellan.service.exception.MagePrivilegeNotExistException;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.HandlerMapping;

@Service
public class MagePrivilegeServiceImpl implements MagePrivilegeService {

    @Autowired
    private MagePrivilegeDalMapper magePrivilegeDalMapper;

    @Override
    public List<MageComponentBO> getComponentListByRoleId(Long roleId) {
        return magePrivilegeDalMapper.selectComponentList(roleId);
    }

    @Override
    public List<MageFieldBO> getFieldListByRoleId(Long roleId) {
        return magePrivilegeDalMapper.selectFieldList(roleId);
    }

    @Override
    public List<MageComponentViewRangeBO> getInterfaceInComponentHasViewRangeListByRoleId(Long roleId) {
        return magePrivilegeDalMapper.selectInterfaceInComponentHasViewRangeList(roleId);
    }

    @Override
    public MageViewRangeEnum getViewRange(HttpServletRequest request, Map<String, String> componentHasViewRangeMap) {
        String matchedKey = null;
        boolean hasPrivilege = false;
        if (componentHasViewRangeMap != null && componentHasViewRangeMap.size() != 0) {
            for (Map.Entry<String, String> entry : componentHasViewRangeMap.entrySet()) {
                // A key with either brace is treated as a template. Any other key must equal the
                // request URI exactly, which includes the context path and excludes the query
                // string.
                if (entry.getKey().contains("{") || entry.getKey().contains("}")) {
                    // Spring MVC stores the path variables of the matched handler pattern under
                    // this attribute. Without them a templated key cannot be filled, so it is
                    // skipped.
                    @SuppressWarnings("unchecked")
                    Map<String, String> uriTemplateVariables = (Map<String, String>) request
                            .getAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE);
                    if (uriTemplateVariables == null) {
                        continue;
                    }
                    String resolvedUri = null;
                    // Each pass substitutes one more variable into the running string. For
                    // example, "/role/{id}" with id=7 gives "/role/7". If there are no variables,
                    // resolvedUri stays null and the key never matches.
                    for (Map.Entry<String, String> variables : uriTemplateVariables.entrySet()) {
                        // Set only while variables exist, so matchedKey holds the template key and
                        // is used later to look up the view range.
                        matchedKey = entry.getKey();
                        resolvedUri = (resolvedUri == null ? entry.getKey() : resolvedUri).replace("{" + variables.getKey() + "}", variables.getValue());
                    }
                    // Placeholders with no variable of the same name stay in the string. A key
                    // like "/role/{id}/{type}" with only id=7 becomes "/role/7/{type}" and does
                    // not match a normal URI.
                    if (!request.getRequestURI().equals(resolvedUri)) {
                        continue;
                    }
                } else {
                    if (!request.getRequestURI().equals(entry.getKey())) {
                        continue;
                    } else {
                        matchedKey = request.getRequestURI();
                    }
                }
                // When several keys match, the first one in the map's iteration order wins.
                hasPrivilege = true;
                break;
            }
            if (!hasPrivilege) {
                throw new MagePrivilegeNotExistException();
            }
            return MageViewRangeEnum.get(componentHasViewRangeMap.get(matchedKey));
        }
        throw new MagePrivilegeNotExistException();
    }
}
