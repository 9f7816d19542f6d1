package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;

import java.util.List;

/** The user's orders by hook type: XTH (script hooking) and XBY (cloud phone). */
public class YDLOrderResultInfo {
    public List<CloudHookManageGameInfo> XTH;
    public List<CloudHookManageGameInfo> XBY;
}
