package com.dallaren.game.model;

import java.util.List;

/** Reply of api/SearchV7: one page of the topics whose name matches the key. */
public class SearchResultTotalInfo {
    public List<TopicInfo> Rdata;
    public PageInfo Pages;
}
