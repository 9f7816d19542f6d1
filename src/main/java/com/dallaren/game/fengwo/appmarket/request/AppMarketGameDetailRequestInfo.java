package com.dallaren.game.fengwo.appmarket.request;

/** The details of one app-market game. */
public class AppMarketGameDetailRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public int GameId;
}
