// Stand-in for the outside microservice library's PageResponse, which no registry serves.
package com.brivitra.microservice.common;

import java.util.List;

/**
 * One page of items with the total count of all matching items.
 */
public class PageResponse<T> {

    private final long total;

    private final List<T> items;

    public PageResponse(long total, List<T> items) {
        this.total = total;
        this.items = items;
    }

    public long getTotal() {
        return total;
    }

    public List<T> getItems() {
        return items;
    }
}
