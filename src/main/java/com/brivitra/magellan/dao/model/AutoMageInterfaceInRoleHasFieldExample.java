/*
 * Builds equality conditions on the role, interface, component and field id columns of
 * mage_interface_in_role_has_field, joined with and, on top of AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_interface_in_role_has_field for AutoMageInterfaceInRoleHasFieldMapper.
 */
public class AutoMageInterfaceInRoleHasFieldExample extends AbstractExample<AutoMageInterfaceInRoleHasFieldExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Chaining only andRoleIdEqualTo and andComponentIdEqualTo, for example with 3 and 8,
         * matches every field setting of role 3 under component 8, whatever the interface or
         * field.
         */
        public Criteria andRoleIdEqualTo(Long value) {
            addCriterion("role_id =", value);
            return this;
        }

        public Criteria andInterfaceIdEqualTo(Long value) {
            addCriterion("interface_id =", value);
            return this;
        }

        public Criteria andComponentIdEqualTo(Long value) {
            addCriterion("component_id =", value);
            return this;
        }

        public Criteria andFieldIdEqualTo(Long value) {
            addCriterion("field_id =", value);
            return this;
        }
    }
}
