package com.dallaren.game.model.request;

/** Statistics parameters appended to another request's query: (source, page, element). */
public class StatisticsuInfo {
    private final int source;
    private final int page;
    private final int element;

    public StatisticsuInfo(int source, int page, int element) {
        this.source = source;
        this.page = page;
        this.element = element;
    }

    /** Starts with "&", since it follows another request's parameters. */
    public String toPrames() {
        return "&statsource=" + source + "&statpage=" + page + "&statelement=" + element;
    }
}
