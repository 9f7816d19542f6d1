package com.dallaren.game.model;

/** A topic chosen as a search target. */
public class SearchKeyInfo {
    public long TopicID;
    public String TopicName;

    public long getTopicID() { return TopicID; }

    public void setTopicID(long topicID) { TopicID = topicID; }

    public void setTopicName(String topicName) { TopicName = topicName; }
}
