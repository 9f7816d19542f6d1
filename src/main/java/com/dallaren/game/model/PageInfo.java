package com.dallaren.game.model;

/** Paging of a list reply; IsLastPage is 1 on the last page. */
public class PageInfo {
    public int CurrentPage;
    public int DataCount;
    public int IsLastPage;

    public int getCurrentPage() {
        return CurrentPage;
    }

    public int getDataCount() {
        return DataCount;
    }

    public int getIsLastPage() {
        return IsLastPage;
    }
}
