/*
 * Builds conditions on mage_interface: id inequality, an exact url match and like patterns on name
 * and url, joined with and, on top of AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_interface for AutoMageInterfaceMapper.
 */
public class AutoMageInterfaceExample extends AbstractExample<AutoMageInterfaceExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * Pairing this with andUrlEqualTo finds other interfaces that already use a url while
         * leaving out the row with the given id.
         */
        public Criteria andIdNotEqualTo(Long value) {
            addCriterion("id <>", value);
            return this;
        }

        /**
         * The value is bound unchanged after like, so any wildcards must be part of it. For
         * example, "%order%" matches names containing order, while "order" matches only that exact
         * text.
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value);
            return this;
        }

        public Criteria andUrlEqualTo(String value) {
            addCriterion("url =", value);
            return this;
        }

        public Criteria andUrlLike(String value) {
            addCriterion("url like", value);
            return this;
        }
    }
}
