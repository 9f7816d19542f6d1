package com.dallaren.game.tools.umeng.bean;

import com.dallaren.game.fengwo.pxkj.bean.request.BaseLoginRequestInfo;

/** A QQ profile (the SDK's uid, name, iconurl), sent as it is to ThirdLogin. */
public class QQUserInfo extends BaseLoginRequestInfo {
    public String uid;
    public String name;
    public String iconurl;
}
