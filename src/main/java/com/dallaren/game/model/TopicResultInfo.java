package com.dallaren.game.model;

import com.dallaren.game.fengwo.bean.LevelingGameInfo;

import java.util.List;

/** Reply of api/DTwitterListV6: one page of a topic's posts, its pinned posts, ads and leveling game. */
public class TopicResultInfo {
    public TopicInfo TopicInfo;
    public LevelingGameInfo AutoPlayGame;
    public PageInfo Pages;
    public List<TwitterInfo> TopTwitter;
    public List<AdResultInfoItem> AdInfo;
    public List<TwitterInfo> Rdata;

    public TopicInfo getTopicInfo() { return TopicInfo; }

    public LevelingGameInfo getAutoPlayGame() { return AutoPlayGame; }

    public PageInfo getPages() { return Pages; }

    public List<TwitterInfo> getTopTwitter() { return TopTwitter; }

    public List<AdResultInfoItem> getAdInfo() { return AdInfo; }

    public List<TwitterInfo> getRdata() { return Rdata; }
}
