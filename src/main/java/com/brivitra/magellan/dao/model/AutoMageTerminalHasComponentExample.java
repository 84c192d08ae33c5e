/*
 * Builds equality conditions on the terminal_id and component_id columns of
 * mage_terminal_has_component, joined with and, using AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_terminal_has_component for AutoMageTerminalHasComponentMapper.
 */
public class AutoMageTerminalHasComponentExample extends AbstractExample<AutoMageTerminalHasComponentExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Alone, this matches every component link of one terminal. Chained with
         * andComponentIdEqualTo, for example with 1 and 6, it matches one link.
         */
        public Criteria andTerminalIdEqualTo(Long value) {
            addCriterion("terminal_id =", value);
            return this;
        }

        public Criteria andComponentIdEqualTo(Long value) {
            addCriterion("component_id =", value);
            return this;
        }
    }
}
