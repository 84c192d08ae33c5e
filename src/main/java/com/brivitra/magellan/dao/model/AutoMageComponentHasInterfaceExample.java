/*
 * Builds equality conditions on the component_id and interface_id columns of
 * mage_component_has_interface, joined with and, on top of AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_component_has_interface for AutoMageComponentHasInterfaceMapper.
 */
public class AutoMageComponentHasInterfaceExample extends AbstractExample<AutoMageComponentHasInterfaceExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Returns this so calls chain. Calling both methods, for example with 2 and 9, narrows the
         * result to the single link between component 2 and interface 9.
         */
        public Criteria andComponentIdEqualTo(Long value) {
            addCriterion("component_id =", value);
            return this;
        }

        public Criteria andInterfaceIdEqualTo(Long value) {
            addCriterion("interface_id =", value);
            return this;
        }
    }
}
