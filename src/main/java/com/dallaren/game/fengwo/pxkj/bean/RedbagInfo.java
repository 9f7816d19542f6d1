package com.dallaren.game.fengwo.pxkj.bean;

/** A red packet claimed: its amount, and the pages to bind a receiving account, spend it in the mall, share it. */
public class RedbagInfo {
    public String Money;
    public String BindUrl;
    public String MallUrl;
    public String ShareUrl;
}
