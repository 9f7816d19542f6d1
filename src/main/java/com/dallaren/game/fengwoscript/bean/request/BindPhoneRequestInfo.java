package com.dallaren.game.fengwoscript.bean.request;

import com.dallaren.game.fengwo.pxkj.bean.request.BaseRequestInfo;
import com.dallaren.game.manager.LoginManager;

/** Binds a phone (with its SMS code and the MD5 of the new password) to the signed-in account. */
public class BindPhoneRequestInfo extends BaseRequestInfo {
    public long UserID = LoginManager.getInstance().getUid();
    public String Tel;
    public String CheckCode;
    public String PassWord;
}
