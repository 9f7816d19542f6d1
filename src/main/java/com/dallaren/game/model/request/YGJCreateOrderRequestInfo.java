package com.dallaren.game.model.request;

/** Creates a cloud-hook (XTH) order for a game and script. */
public class YGJCreateOrderRequestInfo extends BaseRequestInfo {
    public long UserId;
    public long TopicID;
    public long ScriptID;
    public String OnlyID;
    public String LastReadTime;
}
