package com.dallaren.game.fengwo.bean.request;

/** The game account and script settings sent for an order (POST api/YGJUpdateLoginInfo). */
public class YGJUpdateLoginInfo {
    public long UserID;
    public String LoginChannel;
    public String LoginType;
    public String LoginName;
    public String LoginPwd;
    public long ScriptID;
    public long GameID;
    public String OnlyID;
    public long OrderID;
    public String ScriptSettingInfo;
    public int IsUpdateScript;

    public long getUserID() {
        return UserID;
    }
}
