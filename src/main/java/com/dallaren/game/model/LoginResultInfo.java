package com.dallaren.game.model;

/** The account the server answers to a login or a UserInfo request; VIPExpireWarn: "title<br/>text" when the VIP runs out soon. */
public class LoginResultInfo extends UserInfo {
    public String VIPExpireWarn;
}
