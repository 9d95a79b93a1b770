/*
 * Turns a 1-based page number into a JPA row offset and limit.
 */
package com.valdanix.core.util;

import javax.persistence.Query;

/**
 * JPA查询工具
 */
public class QueryUtil {

    /**
     * 分页，page从1开始；page或size为空时不分页
     */
    public static void setPage(Query query, Integer page, Integer size, Integer total) {
        if (page == null || size == null) {
            return;
        }
        // Page 3 of size 20 skips 40 rows, and pages below 1 count as page 1.
        query.setFirstResult((Math.max(page, 1) - 1) * size);
        query.setMaxResults(size);
    }
}
