package com.dallaren.game.fengwo.bean.request;

/** Deletes one of the user's cloud-hook orders (POST Order/OrderDelete). */
public class CloudHookManageDelRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserID;
    public String UserName;
    public String OrderID;
}
