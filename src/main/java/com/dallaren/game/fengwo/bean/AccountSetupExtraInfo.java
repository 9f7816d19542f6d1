package com.dallaren.game.fengwo.bean;

import java.io.Serializable;

/** The game and order whose game account is set up. */
public class AccountSetupExtraInfo implements Serializable {
    public long GameID;
    public long OrderID;
}
