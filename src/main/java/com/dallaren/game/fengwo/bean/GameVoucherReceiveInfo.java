package com.dallaren.game.fengwo.bean;

/** Reply of a voucher claim: the voucher's code. */
public class GameVoucherReceiveInfo {
    public String VoucherCode;
}
