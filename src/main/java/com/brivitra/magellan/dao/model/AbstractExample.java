package com.brivitra.magellan.dao.model;

import com.triman.mybatis.generator.plugin.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * What every AutoMage*Example shares: the order-by clause, the page and the criteria. The criteria
 * in one Criteria are joined with and, the Criteria of oredCriteria with or.
 */
public abstract class AbstractExample<C extends AbstractExample.GeneratedCriteria> {

    protected String orderByClause;

    protected Page page;

    /**
     * Starts empty; createCriteria puts at most one Criteria in it.
     */
    protected List<C> oredCriteria = new ArrayList<>();

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * Only the first Criteria created is added to oredCriteria.
     */
    public C createCriteria() {
        // A later call still builds a new Criteria, but it is not added, so conditions put on it
        // are dropped. Keep and reuse the first one.
        C criteria = createCriteriaInternal();
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C createCriteriaInternal();

    public abstract static class GeneratedCriteria {

        protected List<Criterion> criteria = new ArrayList<>();

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        /**
         * There is no null check, and the value is kept as given. Each call appends one condition,
         * so repeating a method joins both with and. For example, role_id = 1 and role_id = 2
         * matches no row.
         */
        protected void addCriterion(String condition, Object value) {
            criteria.add(new Criterion(condition, value));
        }
    }

    /**
     * A condition such as "role_id =" and the value bound after it.
     */
    public static class Criterion {

        private final String condition;

        private final Object value;

        protected Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }
    }
}
