/*
 * Exercises the interface endpoints over HTTP and checks the interface and field rows with JDBC.
 * Before each test it creates one module and two terms. Interfaces are added with fields given as
 * module and term pairs, and the tests read back the field names and codes derived from those
 * pairs. The tests also cover url uniqueness, filtering by name and url with paging, reconciling
 * fields on edit, and deleting an interface together with its fields and links.
 */
package com.brivitra.magellan;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The interface endpoints: list, add, edit and delete, with the fields each interface carries.
 */
class MageInterfaceTest extends MagellanTestSupport {

    private long order;

    private long amount;

    private long status;

    @BeforeEach
    void constants() {
        // The module code contains a hyphen, which the field code checks expect to come back as an
        // underscore.
        order = module("订单", "order-item");
        amount = term("金额", "amount");
        status = term("状态", "status");
    }

    /**
     * Builds the fieldList array with one object per term, all under the order module, and puts
     * commas only between objects; passing no terms sends an empty array. The id is read back by
     * url, which the add endpoint keeps unique.
     */
    private long addInterface(String name, String url, long... terms) throws Exception {
        StringBuilder fields = new StringBuilder();
        for (long t : terms) {
            fields.append(fields.length() == 0 ? "" : ",").append("{'moduleId':").append(order).append(",'termId':").append(t).append('}');
        }
        postOk("/interface/add", "{'name':'" + name + "','url':'" + url + "','fieldList':[" + fields + "]}");
        return count("SELECT id FROM mage_interface WHERE url = ?", url);
    }

    private List<String> fieldCodes(long interfaceId) {
        return jdbc.queryForList("SELECT code FROM mage_field WHERE interface_id = ? ORDER BY id", String.class, interfaceId);
    }

    @Test
    void addNamesAndCodesFieldsFromModuleAndTerm() throws Exception {
        long id = addInterface("订单列表", "/order/list", amount, status);
        // A field name joins module name and term name, 订单 plus 金额. Its code joins the module
        // code, with the hyphen turned into an underscore, and the term code: order-item plus
        // amount gives order_item_amount. Fields created this way are expected to carry is_system
        // 1.
        assertEquals(List.of("订单金额", "订单状态"),
                jdbc.queryForList("SELECT name FROM mage_field WHERE interface_id = ? ORDER BY id", String.class, id));
        assertEquals(List.of("order_item_amount", "order_item_status"), fieldCodes(id));
        assertEquals(2, count("SELECT count(*) FROM mage_field WHERE interface_id = ? AND is_system = 1", id));
    }

    @Test
    void addRefusesAUrlAlreadyUsed() throws Exception {
        addInterface("订单列表", "/order/list");
        // Only the url repeats here, with a different name and no fieldList, and the add is still
        // refused with interface:01.
        assertEquals("interface:01", refused("/interface/add", "{'name':'另一个','url':'/order/list'}"));
    }

    @Test
    void listFiltersByNameAndUrlAndPages() throws Exception {
        long list = addInterface("订单列表", "/order/list", amount);
        addInterface("订单详情", "/order/detail");
        addInterface("用户列表", "/user/list");
        // The name and url filters must both match, which leaves only /order/list. Its fields
        // carry the module and term ids they were built from.
        getOk("/interface/list?pageNO=1&pageSize=10&name=列表&url=/order")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.items[0].id").value(list))
                .andExpect(jsonPath("$.data.items[0].fieldList[0].code").value("order_item_amount"))
                .andExpect(jsonPath("$.data.items[0].fieldList[0].moduleId").value(order))
                .andExpect(jsonPath("$.data.items[0].fieldList[0].termId").value(amount));
        // Two interfaces match /order. Page 2 with size 1 holds /order/list, the earlier one, so
        // later-added interfaces come first.
        getOk("/interface/list?pageNO=2&pageSize=1&url=/order")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.items[*].url", contains("/order/list")));
        // The name filter alone matches both order interfaces, with /order/detail, the later one,
        // listed ahead of /order/list.
        getOk("/interface/list?pageNO=1&pageSize=10&name=订单")
                .andExpect(jsonPath("$.data.items[*].url", contains("/order/detail", "/order/list")));
    }

    @Test
    void editReconcilesTheFieldsAndRefusesAnUnknownInterface() throws Exception {
        long id = addInterface("订单列表", "/order/list", amount, status);
        // Keeps the id of the status field so the test can show that the edit keeps that row
        // rather than recreating it.
        long kept = count("SELECT id FROM mage_field WHERE interface_id = ? AND constant_privilege_term_id = ?", id, status);
        long count = term("数量", "count");
        postOk("/interface/edit", "{'id':" + id + ",'name':'订单清单','url':'/order/list','fieldList':[{'moduleId':" + order
                + ",'termId':" + status + "},{'moduleId':" + order + ",'termId':" + count + "}]}");
        assertEquals(List.of("order_item_status", "order_item_count"), fieldCodes(id));
        // The smallest remaining id is the kept status row, so the amount row was removed and the
        // count row was added after it.
        assertEquals(kept, count("SELECT min(id) FROM mage_field WHERE interface_id = ?", id));
        assertEquals("订单清单", jdbc.queryForObject("SELECT name FROM mage_interface WHERE id = ?", String.class, id));
        // An empty fieldList removes every field of the interface.
        postOk("/interface/edit", "{'id':" + id + ",'name':'订单清单','url':'/order/list','fieldList':[]}");
        assertEquals(List.of(), fieldCodes(id));
        // An unknown id is refused with interface:02, a different code from the url conflict.
        assertEquals("interface:02", refused("/interface/edit", "{'id':" + (id + 100) + ",'name':'x','url':'/x'}"));
    }

    @Test
    void deleteRemovesTheInterfaceWithItsFieldsAndLinks() throws Exception {
        long id = addInterface("订单列表", "/order/list", amount);
        long field = count("SELECT id FROM mage_field WHERE interface_id = ?", id);
        insert("INSERT INTO mage_component_has_interface (component_id, interface_id) VALUES (1, ?)", id);
        insert("INSERT INTO mage_interface_in_role_has_view_range (role_id, interface_id, component_id, view_range_id) VALUES (1, ?, 1, 1)", id);
        // This field link carries interface_id 0, so only a delete that works by field id can
        // remove it, and the check below looks it up by field_id.
        insert("INSERT INTO mage_interface_in_role_has_field (role_id, interface_id, component_id, field_id) VALUES (1, 0, 1, ?)", field);
        postOk("/interface/delete/" + id, null);
        // Five counts are summed in one query, so the single assertion of zero covers the
        // interface, its fields and all three link tables.
        assertEquals(0, count("SELECT (SELECT count(*) FROM mage_interface WHERE id = ?)"
                + " + (SELECT count(*) FROM mage_field WHERE interface_id = ?)"
                + " + (SELECT count(*) FROM mage_component_has_interface WHERE interface_id = ?)"
                + " + (SELECT count(*) FROM mage_interface_in_role_has_view_range WHERE interface_id = ?)"
                + " + (SELECT count(*) FROM mage_interface_in_role_has_field WHERE field_id = ?)", id, id, id, id, field));
    }
}
