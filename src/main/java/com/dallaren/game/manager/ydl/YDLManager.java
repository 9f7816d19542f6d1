package com.dallaren.game.manager.ydl;

import angoo.QCInterface;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.tools.db.XBYOrderInfoDao;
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
    public interface YDLCallback {
        void callBack(boolean isSuccess);
    }

    /** Starts the cloud-phone SDK. */
    public void initXBY(YDLCallback callback) {
        isInit = QCInterface.getInstance().init(BaseApplication.getInstance());
        callback.callBack(isInit);
    }

    /** A committed cloud-phone order: kept until it starts hooking (XBYOrderInfoDao). */
    public void submitOrderEvent(long orderId, long timeOutDuration, int isTry, int agreeSGBPay, long gameId) {
        XBYOrderInfoDao.XBYOrderInfo info = new XBYOrderInfoDao.XBYOrderInfo();
        info.orderId = orderId;
        info.createTime = currentOrderCreateTime;
        info.agreeSGBPay = agreeSGBPay;
        XBYOrderInfoDao.getInstance().save(info);
    }

    /** The auto-pay box was switched for a committed order. */
    public void updateOrderForSGB(long orderId) {
        XBYOrderInfoDao.XBYOrderInfo info = XBYOrderInfoDao.getInstance().queryById(orderId);
        if (info != null) {
            info.agreeSGBPay = 1 - info.agreeSGBPay;
            XBYOrderInfoDao.getInstance().save(info);
        }
    }
}
