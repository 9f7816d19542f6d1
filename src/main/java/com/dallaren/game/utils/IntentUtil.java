package com.dallaren.game.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dallaren.game.R;
import com.dallaren.game.activity.AccountInsureActivity;
import com.dallaren.game.activity.AccountSafe;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.activity.Html5PageActivity;
import com.dallaren.game.activity.SearchActivity;
import com.dallaren.game.activity.SendTextActivity;
import com.dallaren.game.activity.SummerWebActivity;
import com.dallaren.game.activity.TopicInfoActivity;
import com.dallaren.game.activity.TopicSearchInfoActivity;
import com.dallaren.game.activity.TwitterContentActivity;
import com.dallaren.game.activity.TwitterListActivity;
import com.dallaren.game.activity.login.LoginPhoneActivity;
import com.dallaren.game.activity.login.LoginRegisterActivity;
import com.dallaren.game.activity.login.LoginVerifiActivity;
import com.dallaren.game.cloudhook.ui.activity.YGJ3NoticeMsgActivity;
import com.dallaren.game.cloudhook.ui.activity.YGJ3NoticeMsgDetailActivity;
import com.dallaren.game.constants.Constants;
import com.dallaren.game.fengwo.appmarket.activity.AppMarketGameDetailActivity;
import com.dallaren.game.fengwo.appmarket.activity.AppMarketListActivity;
import com.dallaren.game.fengwo.appmarket.activity.TodayNewServerActivity;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.VoucherListBatchInfo;
import com.dallaren.game.fengwo.bean.VoucherListInfo;
import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;
import com.dallaren.game.fengwo.ui.activity.AssistantLibActivity;
import com.dallaren.game.fengwo.ui.activity.GameVoucherDetailActivity;
import com.dallaren.game.fengwo.ui.activity.MatchingLocalGameActivity;
import com.dallaren.game.fengwo.ui.activity.MyScriptActivity;
import com.dallaren.game.fengwo.ui.activity.OneKeyHookActivity;
import com.dallaren.game.fengwo.ui.activity.SweepCodeActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.CloudHookChooseGameActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.dallaren.game.fengwo.ui.activity.cloud.CloudHookScriptListActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.HookNextDetailImgShowActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookAddGameActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookOnHookStrategyActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookSplendidAdActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudVisualizationActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudWhereasMethodActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLHooKManagerActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLSearchGameActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.backvideo.YDLCloudBackVideoActivity;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.model.TopicsInfo;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.model.request.LoginRegisterRequestInfo;
import com.dallaren.game.redenvelop.activity.RedGuiActivity;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.utils.http.HttpConstants;

import java.io.Serializable;
import java.util.HashMap;

/** Navigation to the app's screens. */
public class IntentUtil {
    /** A screen to open again once logged in (TopicInfoActivity); mLoginStatus: a login happened meanwhile. */
    public static Intent mLoginIntent;
    public static boolean mLoginStatus;
    /** Cleared by callers before they open a pay page. */
    public static boolean mLoginSuccessIsToIndexView;

    public static void toLoginChangeActivity(Context context) {
        toLoginPhoneActivity(context, 0, false);
    }

    /** from: 0 at every call. */
    public static void toLoginChangeActivity(Context context, int from) {
        toLoginPhoneActivity(context, from, false);
    }

    /** The login asked by the cloud-hook, VIP and free-root pages: the same screen. */
    public static void hookToLoginChangeActivity(Context context) {
        toLoginPhoneActivity(context, 0, false);
    }

    /** The login screen (name or phone and password); from: 0 at every call. */
    public static void toLoginPhoneActivity(Context context, int from, boolean isFengwoLogin) {
        startLogin(context, new Intent(context, LoginPhoneActivity.class)
                .putExtra("isFengwoLogin", isFengwoLogin));
    }

    /** type: 1 register by phone, 2 find password, 3 bind phone. */
    public static void toLoginRegisterActivity(Context context, int type, boolean isFengwoLogin) {
        startLogin(context, new Intent(context, LoginRegisterActivity.class)
                .putExtra("login_type_key", type).putExtra("isFengwoLogin", isFengwoLogin));
    }

    public static void toLoginVerifiActivity(Context context, int type, LoginRegisterRequestInfo info) {
        startLogin(context, new Intent(context, LoginVerifiActivity.class)
                .putExtra("login_type_key", type)
                .putExtra(LoginRegisterRequestInfo.class.getName(), (Serializable) info));
    }

    /** Registering without a phone: the server's register page in the web page screen (raw URL, where 99). */
    public static void toLoginRegisterWebActivity(Context context, boolean isFengwoLogin) {
        AdResultInfoItem item = new AdResultInfoItem();
        item.AdName = context.getString(R.string.new_regsiter);
        item.AdUrl = (isFengwoLogin ? HttpConstants.API_BASE_URL : HttpConstants.API_BASE_URL_SGUO) + "/Register";
        startLogin(context, new Intent().setClass(context, Html5PageActivity.class)
                .putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, item).putExtra(MyValues.getInstance().TO_AD_FROM_WHERE, 99));
    }

    /** Reloads the signed-in user's data from the server. */
    public static void updateUserInfo() {
        LoginManager.getInstance().loadUserInfo();
    }

    private static void startLogin(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Back to the app's screen cls from outside an activity (floating windows). */
    public static void toHomeResutActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** The main screen (brought back if open) showing the page viewClass (a page view's class name; null keeps its page). */
    public static void toGunDamMainActivity(Context context, String viewClass) {
        startLogin(context, new Intent().setClass(context, GunDamMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("main_view_class_key", viewClass));
    }

    /** Back to the main screen. */
    public static void handleBackEvent(Context context) {
        toGunDamMainActivity(context, null);
    }

    /** An app screen, from an activity or not. */
    public static Intent toHomeResutIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** An ad's or article's page in the web page screen; where: 1 back to the main screen, 2 back to home, 3 push, 99 URL as is. */
    public static void toTemporary(Context context, AdResultInfoItem item, int where) {
        startLogin(context, new Intent().setClass(context, Html5PageActivity.class)
                .putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, item).putExtra(MyValues.getInstance().TO_AD_FROM_WHERE, where));
    }

    /** From a floating window. */
    public static void popToTemporary(Context context, AdResultInfoItem item, int where) {
        toTemporary(context, item, where);
    }

    /** A plain page (help) in the web page screen. */
    public static void ToWebViewActivity(Context context, String url) {
        AdResultInfoItem item = new AdResultInfoItem();
        item.AdUrl = url;
        toTemporary(context, item, 0);
    }

    /** A page by URL with its title in the web page screen. */
    public static void toSimpleWebViewActivity(Context context, String url, String title) {
        AdResultInfoItem item = new AdResultInfoItem();
        item.AdName = title;
        item.AdUrl = url;
        toTemporary(context, item, 99);
    }

    /** The system page that grants drawing over other apps (the floating windows). */
    public static void toSetFloingtingWindow(Context context) {
        startLogin(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())));
    }

    /** The system browser. */
    public static void toOutOfBrowser(Context context, String url) {
        startLogin(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void toOutOfBrowser1(Context context, String url) {
        toOutOfBrowser(context, url);
    }

    public static void popToOutOfBrowser1(Context context, String url) {
        toOutOfBrowser(context, url);
    }

    /** A user's posts (the welcome screen's author link). */
    public static void toTwitterListActivity(Context context, UserInfo user) {
        startLogin(context, new Intent(context, TwitterListActivity.class)
                .putExtra(UserInfo.class.getName(), user));
    }

    /** A feed topic by its id. */
    public static void toStidPage(Context context, long stid, int where) {
        startLogin(context, new Intent(context, TopicSearchInfoActivity.class)
                .putExtra("where", where).putExtra("STID", stid));
    }

    public static void popToStidPage(Context context, long stid, int where) {
        toStidPage(context, stid, where);
    }

    /** An activity topic's page. */
    public static void toActTopic(TopicsInfo info, Context context, int where) {
        info.setFromWhere(where);
        startLogin(context, new Intent(context, SummerWebActivity.class)
                .putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, info));
    }

    /** The red packet page. */
    public static void toActivity(Context context, int where) {
        startLogin(context, new Intent(context, RedGuiActivity.class)
                .putExtra(MyValues.getInstance().WHERE_TO_REDPAGE, where));
    }

    /** A game zone (topic) by its id; where 1: its back leads to the main screen. */
    public static void toSearchForTopicResultActivity(Context context, long topicId, int where) {
        startLogin(context, new Intent().setClass(context, TopicInfoActivity.class)
                .putExtra("topic_id_key", topicId).putExtra("FROM_WHERE", where));
    }

    public static void popToSearchForTopicResultActivity(Context context, long topicId, int where) {
        toSearchForTopicResultActivity(context, topicId, where);
    }

    // ---- home page and topics ----
    public static void toAssistantLibActivity(Context context) {
        startLogin(context, new Intent().setClass(context, AssistantLibActivity.class));
    }

    public static void toMatchingLocalGameActivity(Context context) {
        startLogin(context, new Intent().setClass(context, MatchingLocalGameActivity.class));
    }

    public static void toSearchActivity(Context context) {
        startLogin(context, new Intent().setClass(context, SearchActivity.class));
    }

    /** A post; from and toComment as the callers pass them (1, false) choose nothing else. */
    public static void toTwitterContentActivity(Context context, long twitterId, int from, boolean toComment) {
        startLogin(context, new Intent().setClass(context, TwitterContentActivity.class)
                .putExtra("twitter_id", twitterId));
    }

    public static void toSendTwitterActivity(Context context, TopicInfo topic) {
        HashMap<String, String> params = new HashMap<>();
        params.put("TopicID", String.valueOf(topic.getTopicID()));
        toSendText(context, context.getString(R.string.send_twitter_title), HttpConstants.API_RELEASE_TWRITTER, params);
    }

    public static void toFeedsActivity(Context context, String title) {
        toSendText(context, title, HttpConstants.API_COMMIT_COMMENT, new HashMap<String, String>());
    }

    /** The auto-play order page of a leveling game; source 1 home, 2 topic page. */
    public static void toOneKeyHookActivityByTaskPId(Context context, long taskPId, int source) {
        startLogin(context, new Intent().setClass(context, OneKeyHookActivity.class)
                .putExtra("taskPId", String.valueOf(taskPId)).putExtra("sourceType", source));
    }

    /** A game topic (YXZT) or category (YXFL) list of the market. */
    public static void toAppMarketListActivity(Context context, AdBaseInfo info) {
        startLogin(context, new Intent().setClass(context, AppMarketListActivity.class)
                .putExtra("AdBaseInfo", info));
    }

    /** A market game's detail; tagStatistics names where it was opened from. */
    public static void toAppMarketGameDetailActivity(Context context, String title, int gameId, String tagStatistics) {
        startLogin(context, new Intent().setClass(context, AppMarketGameDetailActivity.class)
                .putExtra("title", title).putExtra("gameId", gameId).putExtra("tagStatistics", tagStatistics));
    }

    /** The new server openings; CommandArgs may name the day filter. */
    public static void toTodayNewServerActivity(Context context, AdBaseInfo info) {
        startLogin(context, new Intent().setClass(context, TodayNewServerActivity.class)
                .putExtra("AdBaseInfo", info));
    }

    private static void toSendText(Context context, String title, String url, HashMap<String, String> params) {
        startLogin(context, new Intent().setClass(context, SendTextActivity.class)
                .putExtra("title", title).putExtra("url", url).putExtra("params", params));
    }

    // Cloud hook. The order page (CloudHookHomePage) reads INTENT_KEY_GAME_ID (a game id, or an order id for
    // flags 1-4 and 9), "fromFlag", "orderType", "ScriptID", "OnlyID".
    private static void toCloud(Context context, Class<?> screen, Intent extras) {
        startLogin(context, extras.setClass(context, screen));
    }

    public static void toCloudHookWebViewActivity(Context context, long gameId, int fromFlag, long scriptId,
                                                  String hookType, String onlyId) {
        toCloud(context, CloudHookHomePage.class, new Intent()
                .putExtra(Constants.INTENT_KEY_GAME_ID, gameId).putExtra("fromFlag", fromFlag)
                .putExtra("orderType", hookType).putExtra("ScriptID", scriptId).putExtra("OnlyID", onlyId));
    }

    public static void toCloudHookWebViewActivity(Context context, long gameId, int fromFlag) {
        toCloudHookWebViewActivity(context, gameId, fromFlag, 0, null, null);
    }

    /** An order: its id and type ("XTH"/"XBY"). */
    public static void toCloudHookWebViewActivity(Context context, long orderId, String orderType, int fromFlag) {
        toCloudHookWebViewActivity(context, orderId, fromFlag, 0, orderType, null);
    }

    /** From the floating window. */
    public static void toCloudHookWebViewActivityForHome(Context context, long gameId, int fromFlag) {
        toCloudHookWebViewActivity(context, gameId, fromFlag);
    }

    public static void toCloudHookGameChooseActivity(Context context, String source) {
        toCloud(context, CloudHookChooseGameActivity.class, new Intent().putExtra("ChooseGameSource", source));
    }

    public static void toYDLCloudHookAddGameActivity(Context context) {
        toCloud(context, YDLCloudHookAddGameActivity.class, new Intent());
    }

    public static void toYDLSearchGameActivity(Context context) {
        toCloud(context, YDLSearchGameActivity.class, new Intent());
    }

    public static void toYDLCloudHookChooseGameChannelActivity(Context context, CloudHookChooseGameInfo info) {
        toCloud(context, YDLCloudHookChooseGameChannelActivity.class, new Intent()
                .putExtra(Constants.INTENT_KEY_GAME_INFO, info));
    }

    public static void toYDLCloudWhereasMethodActivity(Context context, CloudHookChooseGameInfo info) {
        toCloud(context, YDLCloudWhereasMethodActivity.class, new Intent()
                .putExtra(Constants.INTENT_KEY_GAME_ID, info));
    }

    public static void toScriptListFromHookTypeActivity(Context context, long gameId, String hookType) {
        toCloud(context, CloudHookScriptListActivity.class, new Intent().putExtra("gameId", gameId)
                .putExtra("hookType", hookType));
    }

    public static void toYDLHookManagerActivity(Context context) {
        toCloud(context, YDLHooKManagerActivity.class, new Intent());
    }

    public static void toYDLCloudHookSplendidAdActivity(Context context) {
        toCloud(context, YDLCloudHookSplendidAdActivity.class, new Intent());
    }

    public static void toYDLCloudHookOnHookStrategyActivity(Context context) {
        toCloud(context, YDLCloudHookOnHookStrategyActivity.class, new Intent());
    }

    public static void toYGJNoticeMsgActivity(Context context) {
        startLogin(context, new Intent().setClass(context, YGJ3NoticeMsgActivity.class));
    }

    public static void toYGJ3NoticeMsgDetailActivity(Context context, YGJ3NoticeInfo info) {
        startLogin(context, new Intent().setClass(context, YGJ3NoticeMsgDetailActivity.class).putExtra("data", info));
    }

    /** The live cloud phone of an order; its remaining time (YDLManager.currentOrderTimeOut, ms) goes along. */
    public static void toYDLCloudVisualizationActivity(Context context, long gameId, long orderId, String pkg, int status,
                                                       String sessionId, String serviceName, String servicePkg, SZScriptInfo info) {
        toCloud(context, YDLCloudVisualizationActivity.class, cloudPhone(gameId, orderId, pkg, status, sessionId, serviceName, servicePkg, info));
    }

    /** The background video of a hooking order. */
    public static void toYDLCloudBackVideoActivity(Context context, long gameId, long orderId, String pkg, int status,
                                                   String sessionId, String serviceName, String servicePkg, SZScriptInfo info) {
        toCloud(context, YDLCloudBackVideoActivity.class, cloudPhone(gameId, orderId, pkg, status, sessionId, serviceName, servicePkg, info));
    }

    private static Intent cloudPhone(long gameId, long orderId, String pkg, int status, String sessionId,
                                     String serviceName, String servicePkg, SZScriptInfo info) {
        return new Intent().putExtra(Constants.INTENT_KEY_GAME_ID, gameId)
                .putExtra(Constants.INTENT_KEY_ORDER_ID, orderId)
                .putExtra(Constants.INTENT_KEY_GAME_PACKAGE, pkg)
                .putExtra(Constants.INTENT_KEY_STATUE, status)
                .putExtra(Constants.INTENT_KEY_SESSION_ID, sessionId)
                .putExtra(Constants.INTENT_KEY_SERVICENAME, serviceName)
                .putExtra(Constants.INTENT_KEY_SERVICEPACKAGENAME, servicePkg)
                .putExtra(Constants.INTENT_KEY_SZSCRIPTIFNFO, info)
                .putExtra(Constants.INTENT_KEY_SECONDS_MILLONS, YDLManager.getInstance().currentOrderTimeOut);
    }

    public static void toHookNextDetailImgShowActivity(Context context, String url) {
        toCloud(context, HookNextDetailImgShowActivity.class, new Intent().putExtra("url", url));
    }

    // ---- the "my" / VIP page ----
    /** The VIP pay page, a billing stand-in: its pay button answers unpaid. */
    public static void toVipHomeResultPayActivity(Context context, String title) {
        toAccountPage(context, title, HttpConstants.API_VIP_PAY);
    }

    /** type 2: pay with the account's coins; the same pay page. */
    public static void toVipHomeResultPayActivity(Context context, String title, int type) {
        toAccountPage(context, title, HttpConstants.API_VIP_SGB + "PayType=" + type);
    }

    /** An account page (pay, insurance progress) in the web page screen, with the account's id and name. */
    public static void toAccountPage(Context context, String title, String url) {
        AdResultInfoItem item = new AdResultInfoItem();
        item.AdName = title;
        item.AdUrl = url;
        toTemporary(context, item, 0);
    }

    /** The help page (its URL as the server last set it). */
    public static void toHelpCenterActivity(Context context) {
        AdResultInfoItem item = new AdResultInfoItem();
        item.AdName = context.getString(R.string.fw_new_help);
        item.AdUrl = SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().HELE_URL,
                MyValues.getInstance().DEFAULT_HELP_URL);
        toTemporary(context, item, 0);
    }

    public static void toAccountInsureActivity(AccountSafe activity) {
        activity.startActivity(new Intent(activity, AccountInsureActivity.class));
    }

    /** The progress of the account's insurance applications (a web page). */
    public static void toVipInsureScheduleActivity(AccountSafe activity) {
        toAccountPage(activity, "加保进度", HttpConstants.VIP_INSURE_SCHEDULE);
    }

    /** My scripts (got by scan or extraction code); tab: 0 at every call. */
    public static void toMyScriptActivity(Context context, int tab) {
        startLogin(context, new Intent(context, MyScriptActivity.class));
    }

    /** The scan page (a script's extraction code). */
    public static void toSweepCodeActivity(Context context) {
        startLogin(context, new Intent(context, SweepCodeActivity.class));
    }

    /** Starts the script service (by its action) with a command: 2 closes the floating window, other codes only start it. */
    public static void toScriptService(Context context, int key) {
        context.startService(new Intent("com.dallaren.game.fengwo.pxkj.script.service.ScriptService")
                .setPackage(context.getPackageName()).putExtra("pxkj_script_setvice_key", key));
    }

    /** A voucher game's detail; from: where it was opened ("GameVoucher"). */
    public static void toGameVoucherDetailActivity(Context context, VoucherListInfo game,
                                                   VoucherListBatchInfo batch, String from) {
        startLogin(context, new Intent(context, GameVoucherDetailActivity.class)
                .putExtra(VoucherListInfo.class.getName(), game)
                .putExtra(VoucherListBatchInfo.class.getName(), batch).putExtra("from", from));
    }
}
