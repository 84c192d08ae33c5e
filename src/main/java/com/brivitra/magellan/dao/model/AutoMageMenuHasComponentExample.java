/*
 * Builds equality conditions on the menu_id and component_id columns of mage_menu_has_component,
 * joined with and, using AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_menu_has_component for AutoMageMenuHasComponentMapper.
 */
public class AutoMageMenuHasComponentExample extends AbstractExample<AutoMageMenuHasComponentExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Returns this so it chains with andComponentIdEqualTo to pick one menu and component
         * link.
         */
        public Criteria andMenuIdEqualTo(Long value) {
            addCriterion("menu_id =", value);
            return this;
        }

        public Criteria andComponentIdEqualTo(Long value) {
            addCriterion("component_id =", value);
            return this;
        }
    }
}
