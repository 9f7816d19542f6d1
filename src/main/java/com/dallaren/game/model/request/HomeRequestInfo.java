package com.dallaren.game.model.request;

/** Report of the page the user left by the Home key (ModelID: the page's code). */
public class HomeRequestInfo extends BaseRequestInfo {
    public long UserID;
    public String UserName;
    public int ModelID;

    public void setUserID(long userID) { UserID = userID; }

    public void setUserName(String userName) { UserName = userName; }

    public void setModelID(int modelID) { ModelID = modelID; }
}
