/*
 * Base for the integration tests: it gives them MockMvc for the endpoints and JdbcTemplate for raw
 * rows, and both share the one test transaction. The insert helpers and the constant-row builders
 * return generated ids for tests to use in SQL or request bodies. postOk and refused both build
 * their requests through json. postOk expects the success code, and refused expects the service to
 * throw, then returns the code of the exception.
 */
package com.brivitra.magellan;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.brivitra.commons.exception.BaseException;

import javax.servlet.ServletException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * Runs the whole service against its own test database; every test is rolled back.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/magellan_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
@Transactional
public abstract class MagellanTestSupport {

    /**
     * MockMvc runs each request on the test thread, so the endpoints' database work joins the test
     * transaction: it sees rows written through jdbc and is rolled back with them.
     */
    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Runs an INSERT and returns the id the database gave the row.
     */
    protected long insert(String sql, Object... args) {
        jdbc.update(sql, args);
        // LAST_INSERT_ID is kept per connection. It gives this row's id because the test
        // transaction holds one connection for both statements.
        return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Long.class);
    }

    protected long count(String sql, Object... args) {
        // The query must return exactly one row with one numeric column. addRole also uses this to
        // read an id.
        return jdbc.queryForObject(sql, Long.class, args);
    }

    protected long module(String name, String code) {
        return insert("INSERT INTO mage_constant_privilege_module (name, code) VALUES (?, ?)", name, code);
    }

    protected long operation(String name, String code) {
        return insert("INSERT INTO mage_constant_privilege_operation (name, code) VALUES (?, ?)", name, code);
    }

    protected long term(String name, String code) {
        return insert("INSERT INTO mage_constant_privilege_term (name, code) VALUES (?, ?)", name, code);
    }

    protected long terminal(String name) {
        return insert("INSERT INTO mage_terminal (name) VALUES (?)", name);
    }

    protected ResultActions getOk(String url) throws Exception {
        return mvc.perform(get(url)).andExpect(status().isOk());
    }

    /**
     * Posts a JSON body written with single quotes and expects the success code.
     */
    protected ResultActions postOk(String url, String json) throws Exception {
        // 00000000 is the code that ResponseUtils.success puts on every successful response.
        return mvc.perform(json(url, json)).andExpect(status().isOk()).andExpect(jsonPath("$.code").value("00000000"));
    }

    /**
     * Posts a JSON body that the service refuses, and returns the code of its exception.
     */
    protected String refused(String url, String json) {
        // An exception the service throws is not turned into a response here: it comes out of
        // perform wrapped in a ServletException. If nothing is thrown, assertThrows fails the
        // test. If the cause is not a BaseException, the cast throws.
        ServletException e = assertThrows(ServletException.class, () -> mvc.perform(json(url, json)));
        return ((BaseException) e.getCause()).getCode();
    }

    protected MockHttpServletRequestBuilder json(String url, String json) {
        // Single quotes become double quotes, so values in these bodies cannot contain an
        // apostrophe. A null body is sent as an empty one.
        return post(url).contentType(MediaType.APPLICATION_JSON).content(json == null ? "" : json.replace('\'', '"'));
    }
}
