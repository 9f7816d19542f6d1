package com.dallaren.game.model.request;

import com.dallaren.game.fengwo.pxkj.bean.request.BaseLoginRequestInfo;

/** The account requests: LoginV1 (name, password), AutoLogin / UserInfo / Logout (id; the device code names the session). */
public class LoginRequestInfo extends BaseLoginRequestInfo {
    public long UserID;
    public String UserName;
    public String PassWord;
}
