package com.dallaren.game.manager.ydl;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.utils.SharepreferenceUtils;

import java.util.List;

/** Cloud-hook state shared by its screens: the hook type chosen, the channel, the order's source and time. */
public class YDLManager {
    private static YDLManager instance;
    /** The games of the add-game list, searched by the search screen. */
    public List<CloudHookChooseGameInfo> mCloudHookChooseGameInfos;
    /** Hook type being chosen / of the order: 1 XTH (script hooking), 2 XBY (cloud phone). */
    public int methodTypeTemp = 1, methodType = 1;
    public long GameChannelId;
    /** Where the order started (6 floating window, 7 topic, 8 floating list, 11 add game...). */
    public int from;
    public int timeTry, currState;
    public long curOrderId;
    /** Remaining order time and order creation time, in ms. */
    public long currentOrderTimeOut, currentOrderCreateTime;
    public boolean isInit, isPlayFinish;

    public static synchronized YDLManager getInstance() {
        if (instance == null) {
            instance = new YDLManager();
        }
        return instance;
    }

    public void setMethodTypeTemp(int type) {
        methodTypeTemp = type;
    }

    public void setMethodType(int type) {
        methodType = type;
    }

    /** Keeps the order's source for the next start. */
    public void setFromToShare(int from) {
        SharepreferenceUtils.setSharePreferencesToInt("ydl_order_from", from);
    }
}
