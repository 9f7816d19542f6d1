package com.dallaren.game.fengwo.pxkj.bean.request;

import com.dallaren.game.manager.LoginManager;

public class VipRunPermRequestInfo extends BaseRequestInfo {

    //*****userid 用户 id
    public long UserID;

    //*****sessionid 用户 sessionid
    public String SessionId;

    //*****topic 游戏id
    public long TopicId;

    //*****startorstop 1 开始, 0 结束
    public int StartOrStop;

    public long isInternalTool;

    public String OnlyId;

    //*****toolid 技工的id
    public long ToolId;

    //toolkey 技工的标记
    public String ToolKey;

    //*****adsource 广告来源
    public int AdSource;

    /**
     * The user id is read from LoginManager at construction. SessionId defaults to empty, so
     * sessionid= is sent with no value unless set.
     */
    public VipRunPermRequestInfo() {
        UserID = LoginManager.getInstance().getUid();
        SessionId = "";
        AdSource = 1;
    }
}
