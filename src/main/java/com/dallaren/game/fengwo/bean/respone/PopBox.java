package com.dallaren.game.fengwo.bean.respone;

/** The cloud-phone pop-up: PopType 1 buy/open a cloud phone (PopInfo an image), 2 device running, 3 time tip (PopInfo text), 4 recharge. */
public class PopBox {
    public int PopType;
    public String PopInfo;
    public String RuntoPay;
    public String RuntoYun;
}
