package com.dallaren.game.vip.bean;

/** The answer to a login or registration: ReturnType 1/-1/-2 means another device holds the account. */
public class LoginResultV1Info {
    public int ReturnType;
    public long UserId;
}
