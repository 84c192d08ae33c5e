/*
 * Builds equality conditions on mage_component's module and operation id columns, joined with and.
 * The order-by clause, page and or-list come from AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_component for AutoMageComponentMapper.
 */
public class AutoMageComponentExample extends AbstractExample<AutoMageComponentExample.Criteria> {

    /**
     * createCriteria calls this, and each call returns a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Each and-method appends one criterion and returns this, so calls chain. For example,
         * andConstantPrivilegeModuleIdEqualTo(3L).andConstantPrivilegeOperationIdEqualTo(5L)
         * leaves two criteria bound to 3 and 5.
         */
        public Criteria andConstantPrivilegeModuleIdEqualTo(Long value) {
            addCriterion("constant_privilege_module_id =", value);
            return this;
        }

        public Criteria andConstantPrivilegeOperationIdEqualTo(Long value) {
            addCriterion("constant_privilege_operation_id =", value);
            return this;
        }
    }
}
