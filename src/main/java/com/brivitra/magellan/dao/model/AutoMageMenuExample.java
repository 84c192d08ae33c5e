/*
 * Builds equality conditions on mage_menu's role_id, terminal_id and code columns, joined with
 * and, on top of AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_menu for AutoMageMenuMapper.
 */
public class AutoMageMenuExample extends AbstractExample<AutoMageMenuExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        public Criteria andRoleIdEqualTo(Long value) {
            addCriterion("role_id =", value);
            return this;
        }

        public Criteria andTerminalIdEqualTo(Long value) {
            addCriterion("terminal_id =", value);
            return this;
        }

        /**
         * Combined with andRoleIdEqualTo and andTerminalIdEqualTo, this finds any menu that
         * already uses a code for that role and terminal.
         */
        public Criteria andCodeEqualTo(String value) {
            addCriterion("code =", value);
            return this;
        }
    }
}
