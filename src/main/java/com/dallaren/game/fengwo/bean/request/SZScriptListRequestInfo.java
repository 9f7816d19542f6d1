package com.dallaren.game.fengwo.bean.request;

/** The scripts of a game for one hook type (POST game/ScriptList). */
public class SZScriptListRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long GameId;
    public String HookType;
    public long UserId;
}
