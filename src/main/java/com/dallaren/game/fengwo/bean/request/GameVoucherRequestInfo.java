package com.dallaren.game.fengwo.bean.request;

/** Game-voucher lists, claims and download notices. */
public class GameVoucherRequestInfo extends com.dallaren.game.model.request.PageRequestInfo {
    public long UserID;
    public String UserName;
    public String BatchId;
    public long GameId;
    public String DeviceCode;
}
