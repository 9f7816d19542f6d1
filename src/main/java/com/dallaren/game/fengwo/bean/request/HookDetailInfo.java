package com.dallaren.game.fengwo.bean.request;

/** The signed-in user's id and name, appended to the pages the app opens. */
public class HookDetailInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long UserId;
    public String UserName;

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
