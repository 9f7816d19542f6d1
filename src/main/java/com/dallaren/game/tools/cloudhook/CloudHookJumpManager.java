/*
 * Routes cloud-hook entry points to the right screen after broadcasting a statistics event.
 * jumpCloudHook sends the event broadcast first and then switches on the entry type. In each
 * branch that navigates through a helper, the code logs a collection event, copies a
 * CloudJumpClass into a CloudHookChooseGameInfo and records a source code on YDLManager. It falls
 * back to a web view screen when the YDLHelper call returns false. One shared instance holds the
 * application context used for every broadcast and launch.
 */
package com.dallaren.game.tools.cloudhook;

import android.content.Context;
import android.content.Intent;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;

public class CloudHookJumpManager {
    private Context context;
    private static CloudHookJumpManager manager;
    public final static int NOJUMP_COUNT = 0;  // 无需注入统计的
    public final static int TYPE_INDEX = 1;  //云钩首页入口
    public final static int TYPE_TOPIC_KNOWN_GAME = 2; //专区页入口
    public final static int TYPE_FLOAT_KNOWN_SCRIPT = 3; //悬浮窗上方云钩购买入口
    public final static int TYPE_FLOAT_KNOWN_GAME = 4; //悬浮窗下方脚本列表入口
    public final static int TYPE_XBY_CHANNEL_GAME = 5; //标签入口

    private CloudHookJumpManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking creates the instance once and stores the application context, so a
     * passed Activity is not retained; the context given on later calls is ignored.
     */
    public static CloudHookJumpManager getInstance(Context context) {

        if (manager == null) {
            synchronized (CloudHookJumpManager.class) {
                if (manager == null) {
                    manager = new CloudHookJumpManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    /**
     * Sends only the statistics broadcast, with the same action and extra key that jumpCloudHook
     * uses, and does not navigate.
     */
    public void UmStatistics(String umEventId) {
        Intent intent = new Intent();
        intent.setAction("cloudHookUMengOnEvent");
        intent.putExtra("event_id", umEventId);
        context.sendBroadcast(intent);
    }

    public void jumpCloudHook(int type, Object object, String umEventId) {
        //先发统计广播再跳转
        Intent intent = new Intent();
        intent.setAction("cloudHookUMengOnEvent");

        intent.putExtra("event_id", umEventId);


        context.sendBroadcast(intent);

        // The case numbers match the TYPE_ constants; NOJUMP_COUNT or any other value sends the
        // broadcast and does nothing more. Types 2 to 4 cast the object to CloudJumpClass and type
        // 5 to Long, so a wrong type throws ClassCastException and a null throws
        // NullPointerException; type 1 ignores the object.
        switch (type) {
            case 1:
                indexJump(object);
                break;
            case 2:
                topicJump((CloudJumpClass) object);
                break;
            case 3:
                scriptFloatJump((CloudJumpClass) object);
                break;
            case 4:
                floatScriptListJump((CloudJumpClass) object);
                break;
            case 5:
                xbyChannelsJump((Long) object);
                break;
            default:
                break;
        }
    }

    /**
     * 首页入口
     */
    private void indexJump(Object object) {
        CollectDataManager.getInstance().onEvent(context, "首页", "首页入口总数", "1072");
        // The existing-order flag and the login check must both hold to open the web view directly
        // with no game id (-1) and source 1; otherwise the game chooser opens.
        if (LoginManager.getInstance().getIsExistYGJOrder() && LoginManager.getInstance().isLoginV70()) {
            IntentUtil.toCloudHookWebViewActivity(context, -1L, 1);
        } else {
            IntentUtil.toCloudHookGameChooseActivity(context, "蜂窝首页入口");
        }
    }

    /**
     * 悬浮窗云钩购买入口
     */
    private void scriptFloatJump(CloudJumpClass jumpClass) {
        String fromStr = jumpClass.fromString;
        CollectDataManager.getInstance().onEvent(context, fromStr, fromStr + "入口总数", "1072");
        // Unlike the other branches, this one takes its entry label from the caller, uses it in
        // the event name and also persists it.
        SharepreferenceUtils.setSharedPreferencesToString("scriptFloatJump", fromStr);

        CloudHookChooseGameInfo gameInfo = new CloudHookChooseGameInfo();
        gameInfo.SportXBY = jumpClass.SportXBY;
        gameInfo.SportYGJ = jumpClass.SportYGJ;
        gameInfo.ID = jumpClass.GameID;
        gameInfo.TopicName = jumpClass.TopicName;
        gameInfo.ImgPath = jumpClass.ImgPath;
        // The source code is set on the shared YDLManager and persisted before the helper call.
        // The fallback opens the home web view for the current top id rather than
        // jumpClass.GameID.
        YDLManager.getInstance().from = 6;
        YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);
        if (!YDLHelper.loadPupDataYGJCreateOrder(context, gameInfo)) {
            IntentUtil.toCloudHookWebViewActivityForHome(context, CurrOpenAppManager.getInstance().getTopId(), 6);
        }

    }

    /**
     * 专区页面跳转
     */
    private void topicJump(CloudJumpClass jumpClass) {
        CollectDataManager.getInstance().onEvent(context, "专区页", "专区页入口总数", "1072");
        CloudHookChooseGameInfo gameInfo = new CloudHookChooseGameInfo();
        gameInfo.SportXBY = jumpClass.SportXBY;
        gameInfo.SportYGJ = jumpClass.SportYGJ;
        gameInfo.ID = jumpClass.GameID;
        gameInfo.XBYScriptNum = jumpClass.XBYScriptNum;
        gameInfo.YGJScriptNum = jumpClass.YGJScriptNum;
        gameInfo.ImgPath = jumpClass.ImgPath;
        gameInfo.TopicName = jumpClass.TopicName;

        // Source code 7 goes both to YDLManager and to the web view fallback, which opens with
        // this game's id.
        YDLManager.getInstance().from = 7;
        YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);
        if (!YDLHelper.loadtopicJump(context, gameInfo)) {
            IntentUtil.toCloudHookWebViewActivity(context, jumpClass.GameID, 7);
        }

    }

    /**
     * 悬浮窗脚本列表入口
     */
    private void floatScriptListJump(CloudJumpClass jumpClass) {
        CollectDataManager.getInstance().onEvent(context, "脚本列表", "脚本列表入口总数", "1072");
        CloudHookChooseGameInfo gameInfo = new CloudHookChooseGameInfo();
        gameInfo.SportXBY = jumpClass.SportXBY;
        gameInfo.SportYGJ = jumpClass.SportYGJ;
        gameInfo.ID = jumpClass.GameID;
        gameInfo.YGJScriptNum = jumpClass.YGJScriptNum;
        gameInfo.XBYScriptNum = jumpClass.XBYScriptNum;
        gameInfo.ImgPath = jumpClass.ImgPath;
        gameInfo.TopicName = jumpClass.TopicName;

        // Source 8 follows the same pattern, with the home variant of the web view as the
        // fallback.
        YDLManager.getInstance().from = 8;
        YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);
        if (!YDLHelper.loadjumpClass(context, gameInfo)) {
            IntentUtil.toCloudHookWebViewActivityForHome(context, jumpClass.GameID, 8);
        }
    }

    /**
     * Opens the web view directly with source 10, with no collection event and no YDLHelper
     * attempt.
     */
    private void xbyChannelsJump(long GameId) {
        IntentUtil.toCloudHookWebViewActivity(context, GameId, 10);
    }

    /**
     * A plain data carrier filled by callers. fromString is read only by scriptFloatJump, and the
     * script counts are read only by topicJump and floatScriptListJump.
     */
    public static class CloudJumpClass {
        public boolean SportXBY; // 是否支持蝎钩
        public boolean SportYGJ; // 是否支持云钩
        public long GameID; //游戏id
        public int XBYScriptNum; //xby脚本总数判断能不能用
        public int YGJScriptNum; //脚本总数
        public String ImgPath; //游戏图片路径
        public String TopicName; //游戏名字
        public String fromString;
    }
}
