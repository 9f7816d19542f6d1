package com.dallaren.game.fengwo.bean.request;

/** The user's cloud-hook orders. */
public class YDLOrderRequesInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserID;
    public String UserName;
}
