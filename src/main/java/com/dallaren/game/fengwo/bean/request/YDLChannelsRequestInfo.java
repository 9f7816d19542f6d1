package com.dallaren.game.fengwo.bean.request;

/** The channels a game can be cloud-hooked on (POST Game/ChannelsV2). */
public class YDLChannelsRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long GameId;
    public long ScriptID;
    public long UserID;
    public String OnlyID;
}
