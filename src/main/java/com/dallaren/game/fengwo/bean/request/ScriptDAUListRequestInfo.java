package com.dallaren.game.fengwo.bean.request;

/** One page of a developer's scripts by users, per channel (api/UserDAUList). */
public class ScriptDAUListRequestInfo extends com.dallaren.game.model.request.PageRequestInfo {
    public long UserID;
    public int DAUChannel;
}
