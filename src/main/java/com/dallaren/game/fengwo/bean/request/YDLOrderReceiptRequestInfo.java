package com.dallaren.game.fengwo.bean.request;

/** An operation on an order (POST XBY/OrderReceipt). */
public class YDLOrderReceiptRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserID;
    public String UserName;
    public long OrderId;
    public int OpType;
    /** The cloud-phone session's report (live screen): session, order status, SDK error. */
    public String SessionId, ErrorCode, ErrorMsg;
    public int Statue;
}
