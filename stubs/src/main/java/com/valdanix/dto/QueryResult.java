package com.valdanix.dto;

import java.util.List;

/**
 * Stand-in for the platform library's QueryResult: one page of rows and the total count.
 */
public class QueryResult<T> {

    private final List<T> items;

    private final long total;

    public QueryResult(List<T> items, long total) {
        this.items = items;
        this.total = total;
    }

    public List<T> getItems() {
        return items;
    }

    public long getTotal() {
        return total;
    }
}
