package com.dallaren.game.model;

/** A pushed cloud-hook order change: which order, of which type (XTH/XBY). */
public class HookInfo {
    public String orderId;
    public String orderType;
}
