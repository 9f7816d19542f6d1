package com.dallaren.game.model;

import java.util.List;

/** Reply of api/GetAllTopic: the topic catalogue and its version. */
public class AllTopicInfo {
    public int Version;
    public List<TopicInfo> Rdata;

    public int getVersion() { return Version; }

    public List<TopicInfo> getRdata() { return Rdata; }
}
