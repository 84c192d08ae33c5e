/*
 * Exercises the privilege set-up endpoints over HTTP. These endpoints link a component to a role
 * and store a role's field flags and view ranges for one interface of that component. They also
 * clear and copy those settings, and build, edit, sort, delete and copy menu trees for a terminal
 * and role. Each test starts from one role and one component, whose single interface has two
 * fields, all seeded by SQL in rows. Results are checked with JDBC counts and with the JSON of the
 * list endpoints.
 */
package com.brivitra.magellan;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The privilege set-up endpoints: a role's components, fields and view ranges, and its menus.
 */
class MagePrivilegeSetUpTest extends MagellanTestSupport {

    /**
     * These fields hold ids of the rows seeded in rows, which are refilled before every test.
     */
    private long role;

    private long component;

    private long orderList;

    private long amount;

    private long status;

    @BeforeEach
    void rows() {
        role = insert("INSERT INTO mage_role (name, system_level, is_admin) VALUES ('甲', 7, 0)");
        component = insert("INSERT INTO mage_component (name, code) VALUES ('订单查看', 'order:view')");
        orderList = insert("INSERT INTO mage_interface (name, url) VALUES ('订单列表', '/order/list')");
        insert("INSERT INTO mage_component_has_interface (component_id, interface_id) VALUES (?, ?)", component, orderList);
        amount = insert("INSERT INTO mage_field (name, code, interface_id) VALUES ('订单金额', 'order_amount', ?)", orderList);
        status = insert("INSERT INTO mage_field (name, code, interface_id) VALUES ('订单状态', 'order_status', ?)", orderList);
    }

    /**
     * Posts one field and view range set-up for the seeded component and interface. The fields and
     * viewRanges strings are comma-joined JSON fragments, and an empty string sends an empty list,
     * which the reconcile test uses to clear the stored settings.
     */
    private void setUp(long roleId, String fields, String viewRanges) throws Exception {
        postOk("/privilege/interface/set-up-field-and-view-range", "{'roleId':" + roleId + ",'componentId':" + component
                + ",'interfaceId':" + orderList + ",'fieldList':[" + fields + "],'viewRangeIdList':[" + viewRanges + "]}");
    }

    /**
     * Builds one field setting in which hidden is fixed at 0 and searchable at 1, so only the
     * readonly flag varies between calls.
     */
    private String field(long id, int readonly) {
        return "{'id':" + id + ",'isReadonly':" + readonly + ",'isHidden':0,'isSearchable':1}";
    }

    /**
     * The add endpoint returns the new menu id in data. The regex keeps only the digits after
     * "data":, so it depends on data being a bare number in the response text.
     */
    private long addMenu(String body) throws Exception {
        String json = postOk("/privilege/menu/add", body).andReturn().getResponse().getContentAsString();
        return Long.parseLong(json.replaceAll(".*\"data\":(\\d+).*", "$1"));
    }

    @Test
    void startLinksAComponentToARoleOnce() throws Exception {
        String url = "/privilege/component/roleId/" + role + "/componentId/" + component;
        postOk(url, null);
        assertEquals(1, count("SELECT count(*) FROM mage_role_has_component WHERE role_id = ? AND component_id = ?", role, component));
        // A second start for the same role and component is refused with role-component:01, and
        // the count above shows the pair is linked once.
        assertEquals("role-component:01", refused(url, null));
    }

    @Test
    void setUpStoresAndReconcilesFieldsAndViewRangesAndTheInterfaceListShowsThem() throws Exception {
        setUp(role, field(amount, 1), "1,2");
        // Setting up fields and view ranges also links the component to the role, so no separate
        // start call is needed first.
        assertEquals(1, count("SELECT count(*) FROM mage_role_has_component WHERE role_id = ? AND component_id = ?", role, component));
        long detail = insert("INSERT INTO mage_field (name, code, interface_id) VALUES ('订单明细', 'order_detail', ?)", orderList);
        // The second set-up drops amount, adds detail, and changes the ranges to 2 and 3; the
        // stored settings are replaced rather than added to.
        setUp(role, field(status, 1) + "," + field(detail, 0), "2,3");
        // Every field of the interface is listed in id order. Amount is no longer set, so its
        // flags are null, while status and detail show their stored values.
        getOk("/interface/role/" + role + "/component/" + component)
                .andExpect(jsonPath("$.data[0].url").value("/order/list"))
                .andExpect(jsonPath("$.data[0].fieldList[*].isReadonly", contains(null, 1, 0)))
                .andExpect(jsonPath("$.data[0].fieldList[*].isSearchable", contains(null, 1, 1)))
                .andExpect(jsonPath("$.data[0].viewRangeIdList", contains(2, 3)));
        // An empty view range list clears all of the role's ranges, and the field list is cut down
        // to status alone.
        setUp(role, field(status, 0), "");
        assertEquals(List.of(status), jdbc.queryForList("SELECT field_id FROM mage_interface_in_role_has_field WHERE role_id = ?", Long.class, role));
        assertEquals(0, count("SELECT count(*) FROM mage_interface_in_role_has_view_range WHERE role_id = ?", role));
    }

    @Test
    void deleteFieldAndViewRangeUnlinksTheComponent() throws Exception {
        setUp(role, field(amount, 1), "1");
        // Deleting by role and component clears the role-component link and both settings tables
        // for that role.
        postOk("/privilege/interface/delete-field-and-view-range", "{'roleId':" + role + ",'componentId':" + component + "}");
        assertEquals(0, count("SELECT (SELECT count(*) FROM mage_role_has_component WHERE role_id = ?)"
                + " + (SELECT count(*) FROM mage_interface_in_role_has_field WHERE role_id = ?)"
                + " + (SELECT count(*) FROM mage_interface_in_role_has_view_range WHERE role_id = ?)", role, role, role));
    }

    @Test
    void componentCopyReplacesTheTargetRolesSettings() throws Exception {
        long target = insert("INSERT INTO mage_role (name, system_level, is_admin) VALUES ('乙', 7, 0)");
        setUp(role, field(amount, 1), "1");
        // The target already links component 999. After the copy only the source's component
        // remains, so the copy replaces the target's settings rather than merging them.
        insert("INSERT INTO mage_role_has_component (role_id, component_id) VALUES (?, 999)", target);
        postOk("/privilege/component/copy", "{'sourceId':" + role + ",'targetId':" + target + "}");
        assertEquals(List.of(component), jdbc.queryForList("SELECT component_id FROM mage_role_has_component WHERE role_id = ?", Long.class, target));
        assertEquals(1, count("SELECT count(*) FROM mage_interface_in_role_has_field WHERE role_id = ? AND field_id = ? AND is_readonly = 1", target, amount));
        assertEquals(1, count("SELECT count(*) FROM mage_interface_in_role_has_view_range WHERE role_id = ? AND view_range_id = 1", target));
        // An unknown source role is refused with role:02.
        assertEquals("role:02", refused("/privilege/component/copy", "{'sourceId':" + (target + 100) + ",'targetId':" + target + "}"));
    }

    @Test
    void menuAddTakesTheComponentsCodeAndTheTreeNestsChildren() throws Exception {
        // The root menu gives a component and no code. The tree below expects its code to be taken
        // from the component, order:view, and a menu-component link row to be stored.
        long root = addMenu("{'title':'订单','componentId':" + component + ",'terminalId':1,'roleId':" + role + "}");
        // The key is sent as pid, and the tree check on subs[0].pid shows it binds as the parent
        // id.
        long child = addMenu("{'title':'明细','code':'detail','pid':" + root + ",'terminalId':1,'roleId':" + role + "}");
        assertEquals(1, count("SELECT count(*) FROM mage_menu_has_component WHERE menu_id = ? AND component_id = ?", root, component));
        // Only the root is at the top level; the child is nested under its subs.
        getOk("/privilege/menu/terminal/1/role/" + role)
                .andExpect(jsonPath("$.data[*].id", contains((int) root)))
                .andExpect(jsonPath("$.data[0].code").value("order:view"))
                .andExpect(jsonPath("$.data[0].componentId").value(component))
                .andExpect(jsonPath("$.data[0].subs[*].id", contains((int) child)))
                .andExpect(jsonPath("$.data[0].subs[0].pid").value(root))
                .andExpect(jsonPath("$.data[0].subs[0].title").value("明细"));
    }

    @Test
    void menuAddRefusesAUsedCodeAMissingCodeAndAnUnknownComponent() throws Exception {
        addMenu("{'title':'订单','code':'order','terminalId':1,'roleId':" + role + "}");
        // Codes are unique per terminal and role: reusing order on terminal 1 is refused with
        // menu:01, while the next line accepts it on terminal 2.
        assertEquals("menu:01", refused("/privilege/menu/add", "{'title':'x','code':'order','terminalId':1,'roleId':" + role + "}"));
        addMenu("{'title':'订单','code':'order','terminalId':2,'roleId':" + role + "}");
        // A menu with neither code nor component is refused with menu:03, and a menu with an
        // unknown component is refused with menu:04.
        assertEquals("menu:03", refused("/privilege/menu/add", "{'title':'x','terminalId':1,'roleId':" + role + "}"));
        assertEquals("menu:04", refused("/privilege/menu/add", "{'title':'x','componentId':" + (component + 100)
                + ",'terminalId':1,'roleId':" + role + "}"));
    }

    @Test
    void menuEditAndSortChangeTheTree() throws Exception {
        long first = addMenu("{'title':'一','code':'one','terminalId':1,'roleId':" + role + "}");
        long second = addMenu("{'title':'二','code':'two','terminalId':1,'roleId':" + role + "}");
        postOk("/privilege/menu/edit", "{'id':" + first + ",'title':'壹','code':'uno','terminalId':1,'roleId':" + role + "}");
        // Sort values reorder siblings: second gets 1 and first gets 2, so second is expected
        // first and first, now renamed, second.
        postOk("/privilege/menu/edit/sort", "{'mageMenuEditSortRequests':[{'id':" + first + ",'sort':2},{'id':" + second + ",'sort':1}]}");
        getOk("/privilege/menu/terminal/1/role/" + role)
                .andExpect(jsonPath("$.data[*].id", contains((int) second, (int) first)))
                .andExpect(jsonPath("$.data[1].title").value("壹"))
                .andExpect(jsonPath("$.data[1].code").value("uno"));
        // Sending pid on edit moves first under second.
        postOk("/privilege/menu/edit", "{'id':" + first + ",'title':'壹','code':'uno','pid':" + second + ",'terminalId':1,'roleId':" + role + "}");
        getOk("/privilege/menu/terminal/1/role/" + role).andExpect(jsonPath("$.data[0].subs[*].id", contains((int) first)));
        // Editing first to the code two, which second already uses on the same terminal and role,
        // is refused with menu:01.
        assertEquals("menu:01", refused("/privilege/menu/edit", "{'id':" + first + ",'title':'壹','code':'two','terminalId':1,'roleId':" + role + "}"));
        long edit = insert("INSERT INTO mage_component (name, code) VALUES ('订单编辑', 'order:edit')");
        // Second is linked to one component and then switched to another. The tree must show the
        // latest component's code and id, so the edit replaces the link.
        postOk("/privilege/menu/edit", "{'id':" + second + ",'title':'二','componentId':" + component + ",'terminalId':1,'roleId':" + role + "}");
        postOk("/privilege/menu/edit", "{'id':" + second + ",'title':'二','componentId':" + edit + ",'terminalId':1,'roleId':" + role + "}");
        getOk("/privilege/menu/terminal/1/role/" + role)
                .andExpect(jsonPath("$.data[0].code").value("order:edit"))
                .andExpect(jsonPath("$.data[0].componentId").value(edit));
    }

    @Test
    void menuDeleteRemovesTheSubtreeOnly() throws Exception {
        // Builds a three-level chain under root plus one separate top-level menu; deleting root
        // must also remove child and grandchild but leave other.
        long root = addMenu("{'title':'根','componentId':" + component + ",'terminalId':1,'roleId':" + role + "}");
        long child = addMenu("{'title':'子','code':'child','pid':" + root + ",'terminalId':1,'roleId':" + role + "}");
        addMenu("{'title':'孙','code':'grandchild','pid':" + child + ",'terminalId':1,'roleId':" + role + "}");
        long other = addMenu("{'title':'别','code':'other','terminalId':1,'roleId':" + role + "}");
        postOk("/privilege/menu/delete/" + root, null);
        assertEquals(List.of(other), jdbc.queryForList("SELECT id FROM mage_menu WHERE role_id = ?", Long.class, role));
        // The root's menu-component link goes with it.
        assertEquals(0, count("SELECT count(*) FROM mage_menu_has_component WHERE menu_id = ?", root));
    }

    @Test
    void menuCopyRebuildsTheTreeForAnotherTerminalAndRole() throws Exception {
        long root = addMenu("{'title':'根','code':'root','terminalId':1,'roleId':" + role + "}");
        addMenu("{'title':'子','code':'child','pid':" + root + ",'terminalId':1,'roleId':" + role + "}");
        // The target role id is never inserted as a role row, yet the copy still builds menus for
        // it.
        String copy = "{'sourceTerminalId':1,'targetTerminalId':2,'sourceRoleId':" + role + ",'targetRoleId':" + (role + 100) + "}";
        postOk("/privilege/menu/copy", copy);
        // The copied tree keeps its codes and nesting under the new terminal and role.
        getOk("/privilege/menu/terminal/2/role/" + (role + 100))
                .andExpect(jsonPath("$.data[*].code", contains("root")))
                .andExpect(jsonPath("$.data[0].subs[*].code", contains("child")));
        // Repeating the copy is refused with menu:01, since the target now holds those codes.
        assertEquals("menu:01", refused("/privilege/menu/copy", copy));
    }
}
