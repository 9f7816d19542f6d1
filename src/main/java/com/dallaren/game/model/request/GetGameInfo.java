package com.dallaren.game.model.request;

/** Request of one game's details. */
public class GetGameInfo extends BaseRequestInfo {
    public long GameID;
}
