/*
 * Plain holder whose setters a PageListModel fills inside onLoad. PageListViewModel reads only
 * totalPage and data from it and tracks the page number itself.
 */
package com.lanlalin.common.widget.rv.pagerv;

import java.util.List;

/**
 * One page of a paged list. pageNo is zero-based; totalPage counts all pages.
 */
public class PageData<T> {
    private int pageNo;
    private int pageSize;
    private int totalPage;
    private List<T> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * PageListViewModel treats a null list like an empty one: it adds nothing and asks for the
     * next page at once.
     */
    public void setData(List<T> data) {
        this.data = data;
    }
}
