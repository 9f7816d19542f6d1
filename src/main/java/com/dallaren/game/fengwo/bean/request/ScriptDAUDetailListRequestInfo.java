package com.dallaren.game.fengwo.bean.request;

import java.io.Serializable;

/** A day of a script's users on one channel (api/UserDAUDetail); carried to the detail screen. */
public class ScriptDAUDetailListRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo implements Serializable {
    public long UserID;
    public int DAUChannel;
    public String DateInfo;
}
