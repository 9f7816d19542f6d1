package com.dallaren.game.model.request;

/** One page of a signed-in user's list (scripts, favourites). */
public class BaseIndexRequestInfo extends PageRequestInfo {
    public long UserID;

    public void setUserID(long userID) { UserID = userID; }
}
