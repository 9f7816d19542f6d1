package com.dallaren.game.model.request;

/** Request of the welcome images. */
public class WelcomeRequestInfo extends BaseRequestInfo {
    public long UserID;

    public void setUserID(long userID) { UserID = userID; }
}
