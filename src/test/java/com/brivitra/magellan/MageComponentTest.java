/*
 * Exercises the component endpoints over HTTP and then checks the component table and its link
 * tables with plain JDBC queries. Before each test it seeds one module, two operations, two
 * terminals and one interface. Components are added through the add endpoint, and their ids are
 * read back by module and operation. The tests cover the name and code built from the module and
 * operation, merging into an existing component, filtering and paging, reconciling links on edit,
 * deleting with every link, and the per-role view.
 */
package com.brivitra.magellan;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The component endpoints: list, add, edit, delete, and all components marked for a role.
 */
class MageComponentTest extends MagellanTestSupport {

    /**
     * These fields hold ids of rows seeded in constants and are refilled before every test, so
     * each test builds its request bodies from fresh ids.
     */
    private long order;

    private long view;

    private long edit;

    private long pc;

    private long app;

    private long orderList;

    @BeforeEach
    void constants() {
        order = module("订单", "order");
        view = operation("查看", "view");
        edit = operation("编辑", "edit");
        pc = terminal("PC");
        app = terminal("App");
        orderList = insert("INSERT INTO mage_interface (name, url) VALUES ('订单列表', '/order/list')");
    }

    /**
     * Posts an add request for the order module with the given operation. Terminals and interfaces
     * are comma-joined id strings spliced into JSON arrays, and an empty string sends an empty
     * array. The id is read back by module and operation, which relies on that pair identifying
     * one component, as the merge test asserts.
     */
    private long addComponent(long operation, String terminals, String interfaces) throws Exception {
        postOk("/component/add", "{'moduleId':" + order + ",'operationId':" + operation + ",'isRoute':1,'terminalIdList':["
                + terminals + "],'interfaceIdList':[" + interfaces + "]}");
        return count("SELECT id FROM mage_component WHERE constant_privilege_module_id = ? AND constant_privilege_operation_id = ?",
                order, operation);
    }

    /**
     * Returns one column of a link table for a component, sorted by that column so the comparison
     * does not depend on the order rows come back in.
     */
    private List<Long> links(String table, String column, long component) {
        return jdbc.queryForList("SELECT " + column + " FROM " + table + " WHERE component_id = ? ORDER BY " + column, Long.class, component);
    }

    @Test
    void addNamesTheComponentAndLinksTerminalsAndInterfaces() throws Exception {
        long id = addComponent(view, pc + "," + app, "" + orderList);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM mage_component WHERE id = ?", id);
        // The name joins module name and operation name, 订单 plus 查看; the code joins module code
        // and operation code with a colon, order plus view giving order:view.
        assertEquals("订单查看", row.get("name"));
        assertEquals("order:view", row.get("code"));
        assertEquals(1, ((Number) row.get("is_route")).intValue());
        assertEquals(List.of(pc, app), links("mage_terminal_has_component", "terminal_id", id));
        assertEquals(List.of(orderList), links("mage_component_has_interface", "interface_id", id));
    }

    @Test
    void addingAnExistingComponentLinksOnlyWhatIsNewAndRefusesNothingNew() throws Exception {
        long id = addComponent(view, "" + pc, "");
        // A second add for the same module and operation is expected to return the same id and to
        // link only the new terminal and interface, leaving pc linked once.
        assertEquals(id, addComponent(view, pc + "," + app, "" + orderList));
        assertEquals(List.of(pc, app), links("mage_terminal_has_component", "terminal_id", id));
        assertEquals(List.of(orderList), links("mage_component_has_interface", "interface_id", id));
        // Here every terminal and interface in the request is already linked, so nothing is new
        // and the add is refused with component:02.
        assertEquals("component:02", refused("/component/add", "{'moduleId':" + order + ",'operationId':" + view
                + ",'isRoute':1,'terminalIdList':[" + app + "],'interfaceIdList':[" + orderList + "]}"));
    }

    @Test
    void listFiltersByModuleAndPages() throws Exception {
        // Three components share the order module. On page 2 with size 2, only the first-added one
        // appears, so the list places the earliest-added component last.
        long first = addComponent(view, "" + pc, "" + orderList);
        addComponent(edit, "", "");
        addComponent(operation("删除", "delete"), "", "");
        getOk("/component/list?pageNO=2&pageSize=2&moduleId=" + order)
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.items[*].code", contains("order:view")));
        // Filtering by operation as well leaves one component. Its terminals come back as an id
        // list, and its interfaces as objects that carry their urls.
        getOk("/component/list?pageNO=1&pageSize=10&moduleId=" + order + "&operationId=" + view)
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.items[0].id").value(first))
                .andExpect(jsonPath("$.data.items[0].moduleId").value(order))
                .andExpect(jsonPath("$.data.items[0].terminalIdList", contains((int) pc)))
                .andExpect(jsonPath("$.data.items[0].interfaceIdList[0].url").value("/order/list"));
    }

    @Test
    void editRenamesAndReconcilesTheLinksAndRefusesAnUnknownComponent() throws Exception {
        long id = addComponent(view, pc + "," + app, "" + orderList);
        // The edit drops pc, keeps app, adds mobile, and swaps the order list interface for the
        // detail one, so both link tables must end up matching the request exactly.
        long detail = insert("INSERT INTO mage_interface (name, url) VALUES ('订单详情', '/order/detail')");
        long mobile = terminal("Mobile");
        postOk("/component/edit", "{'id':" + id + ",'moduleId':" + order + ",'operationId':" + edit + ",'isRoute':0,'terminalIdList':["
                + app + "," + mobile + "],'interfaceIdList':[" + detail + "]}");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM mage_component WHERE id = ?", id);
        assertEquals("order:edit", row.get("code"));
        assertEquals(0, ((Number) row.get("is_route")).intValue());
        assertEquals(List.of(app, mobile), links("mage_terminal_has_component", "terminal_id", id));
        assertEquals(List.of(detail), links("mage_component_has_interface", "interface_id", id));
        // An id 100 past the new one is treated as unknown and refused with component:01.
        assertEquals("component:01", refused("/component/edit", "{'id':" + (id + 100) + ",'moduleId':" + order + ",'operationId':"
                + edit + ",'isRoute':0,'terminalIdList':[],'interfaceIdList':[]}"));
    }

    @Test
    void deleteRemovesTheComponentWithEveryLink() throws Exception {
        long id = addComponent(view, "" + pc, "" + orderList);
        // Rows in the role, menu, field and view range link tables are inserted directly, with
        // placeholder ids of 1 for the other columns; the delete has to find them by component id
        // alone.
        insert("INSERT INTO mage_role_has_component (role_id, component_id) VALUES (1, ?)", id);
        insert("INSERT INTO mage_menu_has_component (menu_id, component_id) VALUES (1, ?)", id);
        insert("INSERT INTO mage_interface_in_role_has_field (role_id, interface_id, component_id, field_id) VALUES (1, 1, ?, 1)", id);
        insert("INSERT INTO mage_interface_in_role_has_view_range (role_id, interface_id, component_id, view_range_id) VALUES (1, 1, ?, 1)", id);
        postOk("/component/delete/" + id, null);
        // Sums the rows left across all six link tables, and the single assertion below adds the
        // component row itself, so any leftover fails it.
        long left = 0;
        for (String table : new String[] {"mage_terminal_has_component", "mage_component_has_interface", "mage_role_has_component",
            "mage_menu_has_component", "mage_interface_in_role_has_field", "mage_interface_in_role_has_view_range"}) {
            left += count("SELECT count(*) FROM " + table + " WHERE component_id = ?", id);
        }
        assertEquals(0, left + count("SELECT count(*) FROM mage_component WHERE id = ?", id));
    }

    @Test
    void roleListMarksTheRolesComponentsAndTerminalsWithMenus() throws Exception {
        // Role 5 gets only the first component. A menu owned by role 6 on the app terminal is
        // still expected to mark app as used for that component, so the terminal mark is not tied
        // to the role being asked about.
        long used = addComponent(view, pc + "," + app, "");
        long unused = addComponent(edit, "" + pc, "");
        insert("INSERT INTO mage_role_has_component (role_id, component_id) VALUES (5, ?)", used);
        insert("INSERT INTO mage_menu (name, code, p_id, terminal_id, role_id) VALUES ('m', 'm', 0, ?, 6)", app);
        // Each jsonPath filter yields an array even for one match, which is why contains is used
        // instead of value.
        getOk("/component/role/5")
                .andExpect(jsonPath("$.data[?(@.id == " + used + ")].isUsed", contains(1)))
                .andExpect(jsonPath("$.data[?(@.id == " + unused + ")].isUsed", contains(0)))
                .andExpect(jsonPath("$.data[?(@.id == " + used + ")].terminalList[*].isUsed", contains(0, 1)))
                .andExpect(jsonPath("$.data[?(@.id == " + used + ")].code", contains("order:view")));
    }
}
