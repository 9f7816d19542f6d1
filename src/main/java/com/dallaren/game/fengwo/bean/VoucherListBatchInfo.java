package com.dallaren.game.fengwo.bean;

import java.io.Serializable;

/** The voucher batch of a voucher list, and whether the user has the game downloaded and the voucher received. */
public class VoucherListBatchInfo implements Serializable {
    public long BatchID;
    public boolean Downloaded;
    public boolean Received;
}
