package com.dallaren.game.model.request;

/** One page of a search, or of a topic's posts. */
public class SearchRequestInfo extends PageRequestInfo {
    public String SearchKey;
    public long TopicID;

    public void setSearchKey(String searchKey) { SearchKey = searchKey; }

    public void setTopicID(long topicID) { TopicID = topicID; }
}
