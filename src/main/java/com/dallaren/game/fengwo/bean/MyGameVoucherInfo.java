package com.dallaren.game.fengwo.bean;

/** A voucher the user has claimed. */
public class MyGameVoucherInfo {
}
