/*
 * Calls MagePrivilegeService and MageMenuService directly, after seeding rows with SQL and the
 * set-up endpoint. One test gives role 5 one field setting and two view ranges, then checks the
 * component, field and view range lists returned for it, and checks that another role gets none.
 * Two tests cover getViewRange: matching the request uri against plain keys and against uri
 * templates filled from the request's template variables, and the error when nothing matches. The
 * last test checks menu filtering by role and terminal, and sort order.
 */
package com.brivitra.magellan;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.magellan.annotation.MageViewRangeEnum;
import com.brivitra.magellan.dal.bo.MageComponentBO;
import com.brivitra.magellan.dal.bo.MageComponentViewRangeBO;
import com.brivitra.magellan.dal.bo.MageFieldBO;
import com.brivitra.magellan.dao.model.AutoMageMenu;
import com.brivitra.magellan.service.MageMenuService;
import com.brivitra.magellan.service.MagePrivilegeService;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.HandlerMapping;

/**
 * The lookups a host calls: a role's components, fields and view ranges, the view range of a
 * request, and a role's menus on a terminal.
 */
class MagePrivilegeServiceTest extends MagellanTestSupport {

    @Autowired
    private MagePrivilegeService magePrivilegeService;

    @Autowired
    private MageMenuService mageMenuService;

    @Test
    void lookupsReturnWhatTheRoleWasGiven() throws Exception {
        long component = insert("INSERT INTO mage_component (name, code) VALUES ('订单查看', 'order:view')");
        // A second component that is never linked to role 5 must not show up in its list.
        insert("INSERT INTO mage_component (name, code) VALUES ('订单编辑', 'order:edit')");
        long orderList = insert("INSERT INTO mage_interface (name, url) VALUES ('订单列表', '/order/list')");
        insert("INSERT INTO mage_component_has_interface (component_id, interface_id) VALUES (?, ?)", component, orderList);
        long amount = insert("INSERT INTO mage_field (name, code, interface_id) VALUES ('订单金额', 'order_amount', ?)", orderList);
        insert("INSERT INTO mage_field (name, code, interface_id) VALUES ('订单状态', 'order_status', ?)", orderList);
        // Only the amount field is set up, so the status field of the same interface is expected
        // to be missing from the role's field list.
        postOk("/privilege/interface/set-up-field-and-view-range", "{'roleId':5,'componentId':" + component + ",'interfaceId':"
                + orderList + ",'fieldList':[{'id':" + amount + ",'isReadonly':1,'isHidden':0,'isSearchable':1}],'viewRangeIdList':[1,2]}");

        assertThat(magePrivilegeService.getComponentListByRoleId(5L)).extracting(MageComponentBO::getId, MageComponentBO::getCode)
                .containsExactly(tuple(component, "order:view"));
        assertThat(magePrivilegeService.getFieldListByRoleId(5L))
                .extracting(MageFieldBO::getComponentCode, MageFieldBO::getCode, MageFieldBO::getIsReadonly, MageFieldBO::getIsHidden)
                .containsExactly(tuple("order:view", "order_amount", (byte) 1, (byte) 0));
        // View range ids 1 and 2 are expected back with levels 11 and 12 and their names, one
        // entry per range, both for the same url.
        assertThat(magePrivilegeService.getInterfaceInComponentHasViewRangeListByRoleId(5L))
                .extracting(MageComponentViewRangeBO::getUrl, MageComponentViewRangeBO::getViewRangeLevel, MageComponentViewRangeBO::getViewRangeName)
                .containsExactly(tuple("/order/list", (byte) 11, "自己"), tuple("/order/list", (byte) 12, "自己的下级"));
        // Role 6 was never set up, so its component list is empty.
        assertThat(magePrivilegeService.getComponentListByRoleId(6L)).isEmpty();
    }

    @Test
    void getViewRangeMatchesPlainUrisAndUriTemplates() {
        // Keys may be uri templates. Values are view range strings, and the template key's value
        // holds two parts separated by a colon.
        Map<String, String> ranges = Map.of("/order/{id}/item/{itemId}", "11:12", "/order/list", "21");
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/order/7/item/8");
        // getViewRange reads the template variables from the HandlerMapping attribute. Filling the
        // template with id 7 and itemId 8 gives /order/7/item/8, which equals the request uri.
        request.setAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE, Map.of("id", "7", "itemId", "8"));
        // The two-part value 11:12 is expected to yield SELF_ALL, and the plain key with value 21
        // is expected to yield COMPANY.
        assertEquals(MageViewRangeEnum.SELF_ALL, magePrivilegeService.getViewRange(request, ranges));
        assertEquals(MageViewRangeEnum.COMPANY, magePrivilegeService.getViewRange(new MockHttpServletRequest("GET", "/order/list"), ranges));
    }

    @Test
    void getViewRangeRefusesAUriThatNoKeyMatches() {
        // The uri ends in 9 while itemId is 8, so the filled template differs from the uri and no
        // key matches, giving error code 00000017.
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/order/7/item/9");
        request.setAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE, Map.of("id", "7", "itemId", "8"));
        Map<String, String> ranges = Map.of("/order/{id}/item/{itemId}", "11", "/order/list", "21");
        assertEquals("00000017", assertThrows(BaseException.class, () -> magePrivilegeService.getViewRange(request, ranges)).getCode());
        // An empty map is refused with the same code.
        assertEquals("00000017", assertThrows(BaseException.class,
                () -> magePrivilegeService.getViewRange(request, Collections.emptyMap())).getCode());
    }

    @Test
    void menuListIsFilteredByRoleAndTerminalAndSorted() {
        // Menu b is inserted first but has the higher sort, so the expected order follows sort
        // rather than id. Menu c is on another terminal and d belongs to another role, so both are
        // filtered out.
        long later = insert("INSERT INTO mage_menu (name, code, p_id, terminal_id, role_id, sort) VALUES ('b', 'b', 0, 1, 5, 2)");
        long sooner = insert("INSERT INTO mage_menu (name, code, p_id, terminal_id, role_id, sort) VALUES ('a', 'a', 0, 1, 5, 1)");
        insert("INSERT INTO mage_menu (name, code, p_id, terminal_id, role_id, sort) VALUES ('c', 'c', 0, 2, 5, 0)");
        insert("INSERT INTO mage_menu (name, code, p_id, terminal_id, role_id, sort) VALUES ('d', 'd', 0, 1, 6, 0)");
        assertThat(mageMenuService.getMenuListByRoleIdAndTerminal(5L, 1L)).extracting(AutoMageMenu::getId).containsExactly(sooner, later);
    }
}
