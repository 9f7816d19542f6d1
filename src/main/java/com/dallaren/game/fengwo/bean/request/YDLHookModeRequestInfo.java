package com.dallaren.game.fengwo.bean.request;

/** The hook modes of a game. */
public class YDLHookModeRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long GameId;
    public long UserID;
    public String UserName;
}
