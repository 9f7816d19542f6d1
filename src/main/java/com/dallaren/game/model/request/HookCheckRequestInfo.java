package com.dallaren.game.model.request;

/** Starts hooking an XBY order with a script and its settings (POST XBY/HookCheck). */
public class HookCheckRequestInfo extends BaseRequestInfo {
    public long UserId;
    public String UserName;
    public long OrderId;
    public long ScriptID;
    public String OnlyID;
    public String ScriptSettingInfo;
    public int AgreeSGBPay;
    public boolean IsPersistence;
}
