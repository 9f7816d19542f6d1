package com.dallaren.game.model.request;

/** One page of the user's message box. */
public class MyMessageRequestInfo extends PageRequestInfo {
    public long UserID;

    public void setUserID(long userID) { UserID = userID; }
}
