/*
 * Tests the role endpoints and the role lookups of MageRoleService against the database that
 * MagellanTestSupport sets up. Each test first writes its roles through /role/add, or writes link
 * and constant rows with plain SQL. It then checks the result three ways: through the JSON of a
 * GET, through raw rows read back with jdbc, or through the business code that refused returns.
 * Ids are read back by role name, so names must be unique within a test.
 */
package com.brivitra.magellan;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.brivitra.magellan.constant.MageIsAdminEnum;
import com.brivitra.magellan.service.MageRoleService;
import com.brivitra.magellan.service.dto.MageRoleDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The enum list, the role endpoints and the role lookups a host calls.
 */
class MageRoleTest extends MagellanTestSupport {

    @Autowired
    private MageRoleService mageRoleService;

    /**
     * Posts the role, then reads its id back by name through count, which takes any single-value
     * query. A name that matches two rows makes queryForObject throw, so names must not repeat
     * within one test.
     */
    private long addRole(String name, int systemLevel, int isAdmin) throws Exception {
        postOk("/role/add", String.format("{'name':'%s','descName':'d','systemLevel':%d,'isAdmin':%d}", name, systemLevel, isAdmin));
        return count("SELECT id FROM mage_role WHERE name = ?", name);
    }

    @Test
    void enumListNamesTheViewRangesAndTheConstantRows() throws Exception {
        // The terminal and module rows are written first so the enum list has rows of its own to
        // name, and their generated ids are what the value paths must match.
        long pc = terminal("PC");
        long order = module("订单", "order");
        // contains keeps order, so the four view ranges must come back in exactly this order. The
        // ids are cast to int because JsonPath reads small JSON numbers as Integer, and a Long
        // would never equal them.
        getOk("/mage/config/enum-list")
                .andExpect(jsonPath("$.data[?(@.type == 'ViewRangeEnum')].name", contains("自己", "自己的下级", "公司", "公司的下级")))
                .andExpect(jsonPath("$.data[?(@.type == 'TerminalEnum' && @.name == 'PC')].value", contains((int) pc)))
                .andExpect(jsonPath("$.data[?(@.type == 'ModuleEnum' && @.name == '订单')].value", contains((int) order)));
    }

    @Test
    void listFiltersByNameAndLevelAndPages() throws Exception {
        addRole("运营甲", 7, 0);
        addRole("运营乙", 7, 0);
        addRole("客服", 8, 0);
        // The name filter matches part of a name: both names that begin with the filter text come
        // back, and the third role does not.
        getOk("/role/list?pageNO=1&pageSize=10&name=运营")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.items[*].name", containsInAnyOrder("运营甲", "运营乙")));
        getOk("/role/list?pageNO=1&pageSize=10&systemLevel=8")
                .andExpect(jsonPath("$.data.items[*].name", contains("客服")));
        // Page 2 with a page size of 1 holds one item, while total still counts both matches, so
        // total is the count of all matching rows and not the size of the page.
        getOk("/role/list?pageNO=2&pageSize=1&name=运营&systemLevel=7")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.items.length()").value(1));
        // With no match the list is empty and not missing, since length() must read 0.
        getOk("/role/list?pageNO=1&pageSize=10&name=无此角色")
                .andExpect(jsonPath("$.data.total").value(0))
                .andExpect(jsonPath("$.data.items.length()").value(0));
    }

    @Test
    void addGivesTheNextSystemIdAndFixedColumns() throws Exception {
        long first = addRole("甲", 7, 1);
        long second = addRole("乙", 7, 0);
        // The ids are expected to follow one after the other, which holds as long as nothing else
        // inserts into mage_role between the two calls.
        assertEquals(first + 1, second);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM mage_role WHERE id = ?", second);
        assertEquals(-1L, ((Number) row.get("company_id")).longValue());
        assertEquals(1, ((Number) row.get("is_system")).intValue());
        assertEquals(0, ((Number) row.get("is_deleted")).intValue());
        assertThat(row.get("create_time")).isNotNull();
    }

    @Test
    void addRefusesASecondAdminAtTheSameLevelAndAnUnknownAdminFlag() throws Exception {
        addRole("甲", 7, 1);
        // A second admin at level 7 is refused with role:01. The admin at level 8 right after is
        // accepted, so only one admin is allowed per level.
        assertEquals("role:01", refused("/role/add", "{'name':'乙','descName':'d','systemLevel':7,'isAdmin':1}"));
        addRole("丙", 8, 1);
        // An isAdmin of 2 comes back as an HTTP 400 response and is not thrown, so it goes through
        // mvc rather than refused.
        mvc.perform(json("/role/add", "{'name':'丁','descName':'d','systemLevel':9,'isAdmin':2}"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void editChangesTheRoleAndRefusesAnUnknownOne() throws Exception {
        long id = addRole("甲", 7, 0);
        // The edit also makes the role an admin at level 8, which passes because no other admin
        // exists at that level.
        postOk("/role/edit", "{'id':" + id + ",'name':'乙','descName':'新','systemLevel':8,'isAdmin':1}");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM mage_role WHERE id = ?", id);
        assertEquals("乙", row.get("name"));
        assertEquals("新", row.get("desc_name"));
        assertEquals(8, ((Number) row.get("system_level")).intValue());
        // id + 100 is taken to be an id that no role has, so the edit is refused with role:02.
        assertEquals("role:02", refused("/role/edit", "{'id':" + (id + 100) + ",'name':'乙','descName':'新','systemLevel':8,'isAdmin':1}"));
    }

    @Test
    void deleteRemovesTheRoleWithItsLinksAndMenus() throws Exception {
        long id = addRole("甲", 7, 0);
        long other = addRole("乙", 7, 0);
        // The menu ids are kept because mage_menu_has_component is keyed by menu id, not role id.
        long[] menus = new long[2];
        // Each role gets one row in each of five link tables plus one menu. The component, field
        // and view range ids are all 1, so only role_id tells the two roles apart.
        for (int i = 0; i < 2; i++) {
            long role = i == 0 ? id : other;
            insert("INSERT INTO mage_role_has_component (role_id, component_id) VALUES (?, 1)", role);
            insert("INSERT INTO mage_interface_in_role_has_field (role_id, interface_id, component_id, field_id) VALUES (?, 1, 1, 1)", role);
            insert("INSERT INTO mage_interface_in_role_has_view_range (role_id, interface_id, component_id, view_range_id) VALUES (?, 1, 1, 1)", role);
            menus[i] = insert("INSERT INTO mage_menu (name, code, p_id, terminal_id, role_id) VALUES ('m', 'm', 0, 1, ?)", role);
            insert("INSERT INTO mage_menu_has_component (menu_id, component_id) VALUES (?, 1)", menus[i]);
        }
        postOk("/role/delete/" + id, null);
        // One query adds up the role row and the rows of all five linked tables, so a single
        // number checks the whole cascade.
        String rows = "SELECT (SELECT count(*) FROM mage_role WHERE id = ?)"
                + " + (SELECT count(*) FROM mage_role_has_component WHERE role_id = ?)"
                + " + (SELECT count(*) FROM mage_interface_in_role_has_field WHERE role_id = ?)"
                + " + (SELECT count(*) FROM mage_interface_in_role_has_view_range WHERE role_id = ?)"
                + " + (SELECT count(*) FROM mage_menu WHERE role_id = ?)"
                + " + (SELECT count(*) FROM mage_menu_has_component WHERE menu_id = ?)";
        assertEquals(0, count(rows, id, id, id, id, id, menus[0]));
        // 6 is the role row plus its five linked rows, which shows the delete left the other role
        // untouched.
        assertEquals(6, count(rows, other, other, other, other, other, menus[1]));
    }

    @Test
    void getByIdAndGetFindRolesForAHost() throws Exception {
        long admin = addRole("甲", 7, 1);
        addRole("乙", 7, 0);
        addRole("丙", 8, 0);
        assertEquals("甲", mageRoleService.getById(admin).getName());
        // An id that no role has gives null, not an exception.
        assertNull(mageRoleService.getById(admin + 100));
        List<MageRoleDTO> admins = mageRoleService.get((byte) 7, MageIsAdminEnum.YES);
        assertThat(admins).extracting(MageRoleDTO::getName).containsExactly("甲");
        // A null admin flag drops the admin filter, so both level 7 roles come back and the level
        // 8 role does not.
        assertThat(mageRoleService.get((byte) 7, null)).extracting(MageRoleDTO::getName).containsExactlyInAnyOrder("甲", "乙");
    }
}
