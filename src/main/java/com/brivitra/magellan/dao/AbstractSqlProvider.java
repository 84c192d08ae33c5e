package com.brivitra.magellan.dao;

import com.brivitra.magellan.dao.model.AbstractExample;

import java.util.List;

import org.apache.ibatis.jdbc.SQL;

/**
 * What every AutoMage*SqlProvider shares: the where clause of an example, with each value bound as
 * a parameter, and the count and select built on it. A null example applies no condition.
 */
public abstract class AbstractSqlProvider {

    /**
     * Only the example's where clause is used; its order and page are ignored, so the count covers
     * every matching row.
     */
    protected String count(String table, AbstractExample<?> example) {
        SQL sql = new SQL();
        sql.SELECT("count(*)").FROM(table);
        applyWhere(sql, example, false);
        return sql.toString();
    }

    /**
     * Adds the example's order-by clause, and its page as LIMIT and OFFSET parameters.
     */
    protected String select(String table, String columns, AbstractExample<?> example) {
        SQL sql = new SQL();
        sql.SELECT(columns).FROM(table);
        applyWhere(sql, example, false);
        // With no order-by clause, row order is left to the database, and pages may differ from
        // one call to the next.
        if (example != null && example.getOrderByClause() != null) {
            sql.ORDER_BY(example.getOrderByClause());
        }
        if (example != null && example.getPage() != null) {
            // The page's limit and offset are bound as parameters; there is no example. prefix, so
            // the example must be the only parameter.
            sql.LIMIT("#{page.limit}").OFFSET("#{page.offset}");
        }
        return sql.toString();
    }

    /**
     * Binds values as #{oredCriteria[i].allCriteria[j].value}, prefixed with "example." when the
     * example is a named parameter beside the record.
     */
    protected void applyWhere(SQL sql, AbstractExample<?> example, boolean includeExamplePhrase) {
        if (example == null) {
            return;
        }
        // The prefix is needed when the mapper receives a map holding record and example, as the
        // update statements do.
        String prefix = includeExamplePhrase ? "example." : "";
        StringBuilder where = new StringBuilder();
        List<? extends AbstractExample.GeneratedCriteria> oredCriteria = example.getOredCriteria();
        // Groups are joined by or and criteria by and: [a, b] and [c] give (a
        // #{oredCriteria[0].allCriteria[0].value} and b #{oredCriteria[0].allCriteria[1].value})
        // or (c #{oredCriteria[1].allCriteria[0].value}).
        for (int i = 0; i < oredCriteria.size(); i++) {
            List<AbstractExample.Criterion> criteria = oredCriteria.get(i).getAllCriteria();
            // An empty group is skipped but keeps its index i, so the placeholders of later groups
            // still point at the right group.
            if (criteria.isEmpty()) {
                continue;
            }
            where.append(where.length() == 0 ? "(" : " or (");
            for (int j = 0; j < criteria.size(); j++) {
                where.append(j == 0 ? "" : " and ").append(criteria.get(j).getCondition())
                        .append(String.format(" #{%soredCriteria[%d].allCriteria[%d].value}", prefix, i, j));
            }
            where.append(')');
        }
        // When every group is empty, no WHERE is added and the statement applies to all rows.
        if (where.length() > 0) {
            sql.WHERE(where.toString());
        }
    }
}
