package com.dallaren.game.fengwo.bean;

import java.io.Serializable;

/** A game of the voucher list (carried to the voucher detail screen). */
public class VoucherListInfo implements Serializable {
    public long GameId;
    public String GameName, VoucherName, DownloadUrl, PackageName, IconUrl;
}
