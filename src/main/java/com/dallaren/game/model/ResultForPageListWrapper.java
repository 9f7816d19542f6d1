package com.dallaren.game.model;

import java.util.List;

/** A paged reply whose rows come as a list. */
public class ResultForPageListWrapper<T> extends ResultWrapper<ResultForPageListWrapper.PageList<T>> {
    public static class PageList<T> {
        public List<T> Rdata;
        public PageInfo Pages;
    }
}
