package com.dallaren.game.fengwo.bean.request;

/** A developer's script user totals (api/UserDAU). */
public class ScriptDAUInfoRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserID;
}
