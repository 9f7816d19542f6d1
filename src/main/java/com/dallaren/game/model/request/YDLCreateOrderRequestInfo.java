package com.dallaren.game.model.request;

/** Creates a cloud-hook (XBY) order (POST Order/CreateOrder). */
public class YDLCreateOrderRequestInfo extends BaseRequestInfo {
    public long UserID;
    public long GameID;
    public long GameChannelId;
    public boolean IsPersistence;
    public String OrderType;
    public long ScriptID;
    public String OnlyID;
    public String LastReadTime;
}
