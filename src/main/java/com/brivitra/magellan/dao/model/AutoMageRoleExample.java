/*
 * Builds conditions on mage_role: a like pattern on name and exact matches on system_level,
 * is_admin and is_system, joined with and, using AbstractExample.
 */
package com.brivitra.magellan.dao.model;

/**
 * Conditions on mage_role for AutoMageRoleMapper.
 */
public class AutoMageRoleExample extends AbstractExample<AutoMageRoleExample.Criteria> {

    /**
     * createCriteria calls this, and each call yields a new, empty Criteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * The value is bound unchanged after like, so the caller supplies wildcards. For example,
         * "%admin%" matches any name containing admin.
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value);
            return this;
        }

        public Criteria andSystemLevelEqualTo(Byte value) {
            addCriterion("system_level =", value);
            return this;
        }

        /**
         * Binds the given Byte as-is. Which value stands for an admin role is not set here.
         */
        public Criteria andIsAdminEqualTo(Byte value) {
            addCriterion("is_admin =", value);
            return this;
        }

        public Criteria andIsSystemEqualTo(Byte value) {
            addCriterion("is_system =", value);
            return this;
        }
    }
}
