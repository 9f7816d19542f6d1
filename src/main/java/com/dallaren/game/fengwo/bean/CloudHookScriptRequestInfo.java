package com.dallaren.game.fengwo.bean;

import com.dallaren.game.model.request.BaseRequestInfo;

/** A cloud-hook order's script and its settings (read or uploaded). */
public class CloudHookScriptRequestInfo extends BaseRequestInfo {
    public long GameID;
    public long ScriptID;
    public String OnlyID;
    public String OrderID;
    public String ScriptSettingInfo;
}
