package com.dallaren.game.model.request;

import com.dallaren.game.fengwoscript.bean.SZScriptInfo;

/** An operation on an XTH order: OpType 2001 screenshot, 2002 stop, 2003 start (GET api/YGJOnHook). */
public class YGJOnHookRequestInfo extends BaseRequestInfo {
    public long UserId;
    public int OpType;
    public long OrderID;
    public long GameID;
    public String GameConfigInfo;
    public SZScriptInfo szScriptInfo;
    public String uiConfig;
    public long ScriptId;
    public String OnlyID;
    public int AgreeSGBPay;
    public boolean IsPersistence;
}
