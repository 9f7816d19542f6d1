package com.dallaren.game.fengwo.bean;

import com.dallaren.game.model.request.PageRequestInfo;

/** One page of a game topic's games. */
public class FLTopicGamesRequestInfo extends PageRequestInfo {
    public long STID;
}
