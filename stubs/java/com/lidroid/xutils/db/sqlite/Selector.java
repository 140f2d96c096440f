// Stand-in for xUtils 2.x's Selector (the library is not served): a query on one entity's table,
// its values kept apart from the SQL and bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    final Class<?> entityType;
    final StringBuilder where = new StringBuilder();
    final List<String> args = new ArrayList<>();
    String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        where.append(where.length() == 0 ? "" : " AND ").append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(String.valueOf(value));
        return this;
    }

    public Selector orderBy(String column) {
        return orderBy(column, false);
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy = '"' + column + (desc ? "\" DESC" : "\"");
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }

    public String getOrderBy() {
        return orderBy;
    }
}
