package com.dallaren.game.model.request;

/** An operation on a running XBY order: OpType 2001 screenshot, 2002 stop, 2003 start (POST XBY/OnHook). */
public class YDLOnHookRequestInfo extends BaseRequestInfo {
    public long UserId;
    public int OpType;
    public long OrderID;
    public long GameID;
    public long ScriptId;
    public String HookType;
    public int isTry;
    public int AgreeSGBPay;
    public String ScriptSettingInfo;
}
