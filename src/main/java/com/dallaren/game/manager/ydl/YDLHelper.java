package com.dallaren.game.manager.ydl;

import android.content.Context;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.tools.db.XBYOrderInfoDao;
import com.dallaren.game.utils.IntentUtil;

import java.util.Locale;

/** Routes a game to the screen where its cloud-hook order is made. */
public class YDLHelper {

    /**
     * Both hook types: choose the mode; cloud phone (XBY) only: choose the channel; script hooking
     * (XTH) only: see toXTH. False when the game supports neither.
     */
    public static boolean loadPupDataYGJCreateOrder(Context context, CloudHookChooseGameInfo info) {
        if (info.SportXBY && info.SportYGJ) {
            IntentUtil.toYDLCloudWhereasMethodActivity(context, info);
        } else if (info.SportXBY) {
            IntentUtil.toYDLCloudHookChooseGameChannelActivity(context, info);
        } else if (info.SportYGJ) {
            toXTH(context, info);
        } else {
            return false;
        }
        return true;
    }

    public static boolean loadtopicJump(Context context, CloudHookChooseGameInfo info) {
        return loadPupDataYGJCreateOrder(context, info);
    }

    public static boolean loadjumpClass(Context context, CloudHookChooseGameInfo info) {
        return loadPupDataYGJCreateOrder(context, info);
    }

    /** Script hooking: pick one of several scripts, else the order page (flag 5). */
    public static void toXTH(Context context, CloudHookChooseGameInfo info) {
        YDLManager.getInstance().setMethodTypeTemp(1);
        if (info.YGJScriptNum > 1) {
            IntentUtil.toScriptListFromHookTypeActivity(context, info.ID, "XTH");
        } else {
            IntentUtil.toCloudHookWebViewActivity(context, info.ID, 5);
        }
    }
    // The order page's button labels: the page decides what a tap does by its label. "Retry" = trial order.
    public static String getCommitOrderString() {
        return "提交订单";
    }

    public static String getCommitOrderRetryString() {
        return "免费试用";
    }

    public static boolean isCommitOrderString(String s) {
        return getCommitOrderString().equals(s) || getCommitOrderRetryString().equals(s);
    }

    public static String getCommitingOrderString() {
        return "订单提交中…";
    }

    public static String getLoginGameString() {
        return "登录游戏";
    }

    public static String getBeginWhereasString() {
        return "开始挂机";
    }

    public static String getBeginRetryString() {
        return "开始试用";
    }

    public static String getEndWhereasString() {
        return "结束挂机";
    }

    public static String getEndRetryString() {
        return "结束试用";
    }

    public static String getEndingOrderString() {
        return "正在结束…";
    }

    public static String getStartRunScript() {
        return "运行脚本";
    }

    public static String getStopRunScript() {
        return "停止脚本";
    }

    /** Seconds as hh:mm:ss. */
    public static String getTimerFormat(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** The order's commit time, kept since its commit (survives a restart), for its cloud-phone time. */
    public static void setYDLManagerTime(long orderId) {
        XBYOrderInfoDao.XBYOrderInfo info = XBYOrderInfoDao.getInstance().queryById(orderId);
        if (info != null) YDLManager.getInstance().currentOrderCreateTime = info.createTime;
    }
}
