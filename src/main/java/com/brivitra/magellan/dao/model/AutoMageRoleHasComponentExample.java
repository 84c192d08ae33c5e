/*
 * Builds equality conditions on the role_id and component_id columns of mage_role_has_component,
 * joined with and, on top of AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_role_has_component for AutoMageRoleHasComponentMapper.
 */
public class AutoMageRoleHasComponentExample extends AbstractExample<AutoMageRoleHasComponentExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Alone, this matches every component link of one role. With andComponentIdEqualTo it
         * picks a single link.
         */
        public Criteria andRoleIdEqualTo(Long value) {
            addCriterion("role_id =", value);
            return this;
        }

        public Criteria andComponentIdEqualTo(Long value) {
            addCriterion("component_id =", value);
            return this;
        }
    }
}
