package com.dallaren.game.fengwo.bean.request;

/** The cloud-hook games and the user's orders (fwapp/DefaultPage, fwapp/OrderList). */
public class YDLGameRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserID;
    public String UserName;
    public String LastReadTime;
}
