package com.dallaren.game.model.request;

import com.dallaren.game.fengwo.pxkj.bean.request.BaseLoginRequestInfo;

import java.io.Serializable;

/** Phone, invite code, SMS code and password of a registration or password reset (handed from screen to screen). */
public class LoginRegisterRequestInfo extends BaseLoginRequestInfo implements Serializable {
    private String Tel;
    private String InviteCode;
    private boolean FengwoLogin;
    private String From;
    private String CheckCode;
    private String PassWord;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public void isFengwoLogin(boolean fengwoLogin) {
        FengwoLogin = fengwoLogin;
    }

    public boolean isFengwoLogin() {
        return FengwoLogin;
    }

    public void setFrom(String from) {
        From = from;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
