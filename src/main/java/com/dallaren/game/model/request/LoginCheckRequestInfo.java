package com.dallaren.game.model.request;

import com.dallaren.game.fengwo.pxkj.bean.request.BaseLoginRequestInfo;

/** CheckUserName: is the name free (OpType 1, register) or taken (2, find password). */
public class LoginCheckRequestInfo extends BaseLoginRequestInfo {
    private String UserName;
    private int OpType;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setOpType(int opType) {
        OpType = opType;
    }
}
