package com.dallaren.game.model.request;

/** A click on a feed topic (STClick): who clicked which topic. */
public class UserCentreRequestInfo extends BaseRequestInfo {
    public long UserID;
    public long STID;

    public void setUserID(long userID) {
        UserID = userID;
    }

    public void setSTID(long STID) {
        this.STID = STID;
    }
}
