package com.dallaren.game.model.request;

/** Request of an order's details (POST Order/OrderDetail). */
public class YGJOrderDetailRequestInfo extends BaseRequestInfo {
    public long UserId;
    public long OrderID;
    public String OrderType;
    public String LastReadTime;
}
