// Stand-in for the outside MyBatis Generator paging plugin's Page, which no registry serves.
package com.triman.mybatis.generator.plugin;

/**
 * Row offset and row limit of one page; the SqlProviders turn it into LIMIT ... OFFSET ....
 */
public class Page {

    private Integer offset;

    private Integer limit;

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
