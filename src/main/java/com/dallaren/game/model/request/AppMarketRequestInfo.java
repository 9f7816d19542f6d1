package com.dallaren.game.model.request;

/** Request of the app market's welfare game list (one page). */
public class AppMarketRequestInfo extends PageRequestInfo {
    public long UserID;
    public String UserName;

    public void setUserID(long userID) { UserID = userID; }

    public void setUserName(String userName) { UserName = userName; }
}
