package com.dallaren.game.fengwo.bean.request;

/** An operation on an order (POST XBY/OrderReceipt). */
public class YDLOrderReceiptRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserID;
    public String UserName;
    public long OrderId;
    public int OpType;
}
