package com.dallaren.game.model.request;

/** A request for one page of a list. */
public class PageRequestInfo extends BaseRequestInfo {
    public int CurrentPage = 1;
    public int PageSize = 10;

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
