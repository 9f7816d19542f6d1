package com.dallaren.game.fengwo.pxkj.bean.request;

/** Claim of the red packet by the logged-in user. */
public class RedRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserID;
    public String UserName;
}
