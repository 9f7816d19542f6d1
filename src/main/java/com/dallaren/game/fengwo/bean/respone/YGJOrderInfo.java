package com.dallaren.game.fengwo.bean.respone;

import java.util.List;

/** A cloud-hook order (Order/OrderDetail): OrderType "XTH" or "XBY", Status, trial, price, logs, screenshot, cloud-phone session; TimeOutDuration in seconds. */
public class YGJOrderInfo {
    public long OrderID;
    public String OrderType;
    public long GameID;
    public String GameName;
    public int Status;
    public int TryMinute;
    public String TryTimeMsg;
    public String PriceStr;
    public String Price;
    public List<String> HookLogs;
    public String ScreenImg;
    public String GameConfigPath;
    public String ScriptSettingInfo;
    public UserGameInfoBean UserGameInfo;
    public long TimeOutDuration;
    public String SessionId;
    public String ServiceName;
    public String ServicePackageName;
}
