/*
 * Builds equality conditions on mage_field's interface, module and term id columns, joined with
 * and, using AbstractExample for ordering and paging.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_field for AutoMageFieldMapper.
 */
public class AutoMageFieldExample extends AbstractExample<AutoMageFieldExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Chaining all three methods, for example with 4, 1 and 7, narrows the result to fields of
         * interface 4 with module 1 and term 7.
         */
        public Criteria andInterfaceIdEqualTo(Long value) {
            addCriterion("interface_id =", value);
            return this;
        }

        public Criteria andConstantPrivilegeModuleIdEqualTo(Long value) {
            addCriterion("constant_privilege_module_id =", value);
            return this;
        }

        public Criteria andConstantPrivilegeTermIdEqualTo(Long value) {
            addCriterion("constant_privilege_term_id =", value);
            return this;
        }
    }
}
