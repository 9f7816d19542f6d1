package com.dallaren.game.utils;

/** Navigation to the app's screens. */
public class IntentUtil {
    /** A screen to open again once logged in (TopicInfoActivity); mLoginStatus: a login happened meanwhile. */
    public static android.content.Intent mLoginIntent;
    public static boolean mLoginStatus;
    /** Cleared by callers before they open a pay page. */
    public static boolean mLoginSuccessIsToIndexView;

    public static void toLoginChangeActivity(android.content.Context context) {
        toLoginPhoneActivity(context, 0, false);
    }

    /** from: 0 at every call. */
    public static void toLoginChangeActivity(android.content.Context context, int from) {
        toLoginPhoneActivity(context, from, false);
    }

    /** The login asked by the cloud-hook, VIP and free-root pages: the same screen. */
    public static void hookToLoginChangeActivity(android.content.Context context) {
        toLoginPhoneActivity(context, 0, false);
    }

    /** The login screen (name or phone and password); from: 0 at every call. */
    public static void toLoginPhoneActivity(android.content.Context context, int from, boolean isFengwoLogin) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.activity.login.LoginPhoneActivity.class)
                .putExtra("isFengwoLogin", isFengwoLogin));
    }

    /** type: 1 register by phone, 2 find password, 3 bind phone. */
    public static void toLoginRegisterActivity(android.content.Context context, int type, boolean isFengwoLogin) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.activity.login.LoginRegisterActivity.class)
                .putExtra("login_type_key", type).putExtra("isFengwoLogin", isFengwoLogin));
    }

    public static void toLoginVerifiActivity(android.content.Context context, int type,
                                             com.dallaren.game.model.request.LoginRegisterRequestInfo info) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.activity.login.LoginVerifiActivity.class)
                .putExtra("login_type_key", type)
                .putExtra(com.dallaren.game.model.request.LoginRegisterRequestInfo.class.getName(), (java.io.Serializable) info));
    }

    /** Registering without a phone: the server's register page in the web page screen (raw URL, where 99). */
    public static void toLoginRegisterWebActivity(android.content.Context context, boolean isFengwoLogin) {
        com.dallaren.game.model.AdResultInfoItem item = new com.dallaren.game.model.AdResultInfoItem();
        item.AdName = context.getString(com.dallaren.game.R.string.new_regsiter);
        item.AdUrl = (isFengwoLogin ? com.dallaren.game.utils.http.HttpConstants.API_BASE_URL
                : com.dallaren.game.utils.http.HttpConstants.API_BASE_URL_SGUO) + "/Register";
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.activity.Html5PageActivity.class)
                .putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, item).putExtra(MyValues.getInstance().TO_AD_FROM_WHERE, 99));
    }

    /** Reloads the signed-in user's data from the server. */
    public static void updateUserInfo() {
        com.dallaren.game.manager.LoginManager.getInstance().loadUserInfo();
    }

    private static void startLogin(android.content.Context context, android.content.Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Back to the app's screen cls from outside an activity (floating windows). */
    public static void toHomeResutActivity(android.content.Context context, Class<?> cls) {
        context.startActivity(new android.content.Intent(context, cls).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** The main screen (brought back if open) showing the page viewClass (a page view's class name; null keeps its page). */
    public static void toGunDamMainActivity(android.content.Context context, String viewClass) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.activity.GunDamMainActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("main_view_class_key", viewClass));
    }

    /** Back to the main screen. */
    public static void handleBackEvent(android.content.Context context) {
        toGunDamMainActivity(context, null);
    }

    /** An app screen, from an activity or not. */
    public static android.content.Intent toHomeResutIntent(android.content.Context context, Class<?> cls) {
        android.content.Intent intent = new android.content.Intent(context, cls);
        if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** An ad's or article's page in the web page screen; where: 1 back to the main screen, 2 back to home, 3 push, 99 URL as is. */
    public static void toTemporary(android.content.Context context, com.dallaren.game.model.AdResultInfoItem item, int where) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.activity.Html5PageActivity.class)
                .putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, item).putExtra(MyValues.getInstance().TO_AD_FROM_WHERE, where));
    }

    /** From a floating window. */
    public static void popToTemporary(android.content.Context context, com.dallaren.game.model.AdResultInfoItem item, int where) {
        toTemporary(context, item, where);
    }

    /** A plain page (help) in the web page screen. */
    public static void ToWebViewActivity(android.content.Context context, String url) {
        com.dallaren.game.model.AdResultInfoItem item = new com.dallaren.game.model.AdResultInfoItem();
        item.AdUrl = url;
        toTemporary(context, item, 0);
    }

    /** A page by URL with its title in the web page screen. */
    public static void toSimpleWebViewActivity(android.content.Context context, String url, String title) {
        com.dallaren.game.model.AdResultInfoItem item = new com.dallaren.game.model.AdResultInfoItem();
        item.AdName = title;
        item.AdUrl = url;
        toTemporary(context, item, 99);
    }

    /** The system page that grants drawing over other apps (the floating windows). */
    public static void toSetFloingtingWindow(android.content.Context context) {
        startLogin(context, new android.content.Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse("package:" + context.getPackageName())));
    }

    /** The system browser. */
    public static void toOutOfBrowser(android.content.Context context, String url) {
        startLogin(context, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    public static void toOutOfBrowser1(android.content.Context context, String url) {
        toOutOfBrowser(context, url);
    }

    public static void popToOutOfBrowser1(android.content.Context context, String url) {
        toOutOfBrowser(context, url);
    }

    /** A user's posts (the welcome screen's author link). */
    public static void toTwitterListActivity(android.content.Context context, com.dallaren.game.model.UserInfo user) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.activity.TwitterListActivity.class)
                .putExtra(com.dallaren.game.model.UserInfo.class.getName(), user));
    }

    /** A feed topic by its id. */
    public static void toStidPage(android.content.Context context, long stid, int where) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.activity.TopicSearchInfoActivity.class)
                .putExtra("where", where).putExtra("STID", stid));
    }

    public static void popToStidPage(android.content.Context context, long stid, int where) {
        toStidPage(context, stid, where);
    }

    /** An activity topic's page. */
    public static void toActTopic(com.dallaren.game.model.TopicsInfo info, android.content.Context context, int where) {
        info.setFromWhere(where);
        startLogin(context, new android.content.Intent(context, com.dallaren.game.activity.SummerWebActivity.class)
                .putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, info));
    }

    /** The red packet page. */
    public static void toActivity(android.content.Context context, int where) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.redenvelop.activity.RedGuiActivity.class)
                .putExtra(MyValues.getInstance().WHERE_TO_REDPAGE, where));
    }

    /** A game zone (topic) by its id; where 1: its back leads to the main screen. */
    public static void toSearchForTopicResultActivity(android.content.Context context, long topicId, int where) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.activity.TopicInfoActivity.class)
                .putExtra("topic_id_key", topicId).putExtra("FROM_WHERE", where));
    }

    public static void popToSearchForTopicResultActivity(android.content.Context context, long topicId, int where) {
        toSearchForTopicResultActivity(context, topicId, where);
    }

    // ---- home page and topics ----
    public static void toAssistantLibActivity(android.content.Context context) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.fengwo.ui.activity.AssistantLibActivity.class));
    }

    public static void toMatchingLocalGameActivity(android.content.Context context) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.fengwo.ui.activity.MatchingLocalGameActivity.class));
    }

    public static void toSearchActivity(android.content.Context context) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.activity.SearchActivity.class));
    }

    /** A post; from and toComment as the callers pass them (1, false) choose nothing else. */
    public static void toTwitterContentActivity(android.content.Context context, long twitterId, int from, boolean toComment) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.activity.TwitterContentActivity.class)
                .putExtra("twitter_id", twitterId));
    }

    public static void toSendTwitterActivity(android.content.Context context, com.dallaren.game.model.TopicInfo topic) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("TopicID", String.valueOf(topic.getTopicID()));
        toSendText(context, context.getString(com.dallaren.game.R.string.send_twitter_title),
                com.dallaren.game.utils.http.HttpConstants.API_RELEASE_TWRITTER, params);
    }

    public static void toFeedsActivity(android.content.Context context, String title) {
        toSendText(context, title, com.dallaren.game.utils.http.HttpConstants.API_COMMIT_COMMENT, new java.util.HashMap<String, String>());
    }

    /** The auto-play order page of a leveling game; source 1 home, 2 topic page. */
    public static void toOneKeyHookActivityByTaskPId(android.content.Context context, long taskPId, int source) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.fengwo.ui.activity.OneKeyHookActivity.class)
                .putExtra("taskPId", String.valueOf(taskPId)).putExtra("sourceType", source));
    }

    /** A game topic (YXZT) or category (YXFL) list of the market. */
    public static void toAppMarketListActivity(android.content.Context context, com.dallaren.game.tools.ad.bean.AdBaseInfo info) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.fengwo.appmarket.activity.AppMarketListActivity.class)
                .putExtra("AdBaseInfo", info));
    }

    /** A market game's detail; tagStatistics names where it was opened from. */
    public static void toAppMarketGameDetailActivity(android.content.Context context, String title, int gameId, String tagStatistics) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.fengwo.appmarket.activity.AppMarketGameDetailActivity.class)
                .putExtra("title", title).putExtra("gameId", gameId).putExtra("tagStatistics", tagStatistics));
    }

    /** The new server openings; CommandArgs may name the day filter. */
    public static void toTodayNewServerActivity(android.content.Context context, com.dallaren.game.tools.ad.bean.AdBaseInfo info) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.fengwo.appmarket.activity.TodayNewServerActivity.class)
                .putExtra("AdBaseInfo", info));
    }

    private static void toSendText(android.content.Context context, String title, String url, java.util.HashMap<String, String> params) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.activity.SendTextActivity.class)
                .putExtra("title", title).putExtra("url", url).putExtra("params", params));
    }

    // Cloud hook. The order page (CloudHookHomePage) reads INTENT_KEY_GAME_ID (a game id, or an order id for
    // flags 1-4 and 9), "fromFlag", "orderType", "ScriptID", "OnlyID".
    private static void toCloud(android.content.Context context, Class<?> screen, android.content.Intent extras) {
        startLogin(context, extras.setClass(context, screen));
    }

    public static void toCloudHookWebViewActivity(android.content.Context context, long gameId, int fromFlag, long scriptId,
                                                  String hookType, String onlyId) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.CloudHookHomePage.class, new android.content.Intent()
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_GAME_ID, gameId).putExtra("fromFlag", fromFlag)
                .putExtra("orderType", hookType).putExtra("ScriptID", scriptId).putExtra("OnlyID", onlyId));
    }

    public static void toCloudHookWebViewActivity(android.content.Context context, long gameId, int fromFlag) {
        toCloudHookWebViewActivity(context, gameId, fromFlag, 0, null, null);
    }

    /** An order: its id and type ("XTH"/"XBY"). */
    public static void toCloudHookWebViewActivity(android.content.Context context, long orderId, String orderType, int fromFlag) {
        toCloudHookWebViewActivity(context, orderId, fromFlag, 0, orderType, null);
    }

    /** From the floating window. */
    public static void toCloudHookWebViewActivityForHome(android.content.Context context, long gameId, int fromFlag) {
        toCloudHookWebViewActivity(context, gameId, fromFlag);
    }

    public static void toCloudHookGameChooseActivity(android.content.Context context, String source) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.CloudHookChooseGameActivity.class, new android.content.Intent().putExtra("ChooseGameSource", source));
    }

    public static void toYDLCloudHookAddGameActivity(android.content.Context context) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookAddGameActivity.class, new android.content.Intent());
    }

    public static void toYDLSearchGameActivity(android.content.Context context) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLSearchGameActivity.class, new android.content.Intent());
    }

    public static void toYDLCloudHookChooseGameChannelActivity(android.content.Context context,
                                                               com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo info) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity.class, new android.content.Intent()
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_GAME_INFO, info));
    }

    public static void toYDLCloudWhereasMethodActivity(android.content.Context context,
                                                       com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo info) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudWhereasMethodActivity.class, new android.content.Intent()
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_GAME_ID, info));
    }

    public static void toScriptListFromHookTypeActivity(android.content.Context context, long gameId, String hookType) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.CloudHookScriptListActivity.class, new android.content.Intent().putExtra("gameId", gameId)
                .putExtra("hookType", hookType));
    }

    public static void toYDLHookManagerActivity(android.content.Context context) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLHooKManagerActivity.class, new android.content.Intent());
    }

    public static void toYDLCloudHookSplendidAdActivity(android.content.Context context) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookSplendidAdActivity.class, new android.content.Intent());
    }

    public static void toYDLCloudHookOnHookStrategyActivity(android.content.Context context) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookOnHookStrategyActivity.class, new android.content.Intent());
    }

    public static void toYGJNoticeMsgActivity(android.content.Context context) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.cloudhook.ui.activity.YGJ3NoticeMsgActivity.class));
    }

    public static void toYGJ3NoticeMsgDetailActivity(android.content.Context context, com.dallaren.game.fengwo.bean.YGJ3NoticeInfo info) {
        startLogin(context, new android.content.Intent().setClass(context, com.dallaren.game.cloudhook.ui.activity.YGJ3NoticeMsgDetailActivity.class).putExtra("data", info));
    }
    /** The live cloud phone of an order; its remaining time (YDLManager.currentOrderTimeOut, ms) goes along. */
    public static void toYDLCloudVisualizationActivity(android.content.Context context, long gameId, long orderId, String pkg, int status,
                                                       String sessionId, String serviceName, String servicePkg,
                                                       com.dallaren.game.fengwoscript.bean.SZScriptInfo info) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudVisualizationActivity.class, cloudPhone(gameId, orderId, pkg, status, sessionId, serviceName, servicePkg, info));
    }

    /** The background video of a hooking order. */
    public static void toYDLCloudBackVideoActivity(android.content.Context context, long gameId, long orderId, String pkg, int status,
                                                   String sessionId, String serviceName, String servicePkg,
                                                   com.dallaren.game.fengwoscript.bean.SZScriptInfo info) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.backvideo.YDLCloudBackVideoActivity.class, cloudPhone(gameId, orderId, pkg, status, sessionId, serviceName, servicePkg, info));
    }

    private static android.content.Intent cloudPhone(long gameId, long orderId, String pkg, int status, String sessionId,
                                                     String serviceName, String servicePkg,
                                                     com.dallaren.game.fengwoscript.bean.SZScriptInfo info) {
        return new android.content.Intent().putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_GAME_ID, gameId)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_ORDER_ID, orderId)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_GAME_PACKAGE, pkg)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_STATUE, status)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_SESSION_ID, sessionId)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_SERVICENAME, serviceName)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_SERVICEPACKAGENAME, servicePkg)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_SZSCRIPTIFNFO, info)
                .putExtra(com.dallaren.game.constants.Constants.INTENT_KEY_SECONDS_MILLONS,
                        com.dallaren.game.manager.ydl.YDLManager.getInstance().currentOrderTimeOut);
    }

    public static void toHookNextDetailImgShowActivity(android.content.Context context, String url) {
        toCloud(context, com.dallaren.game.fengwo.ui.activity.cloud.HookNextDetailImgShowActivity.class, new android.content.Intent().putExtra("url", url));
    }

    // ---- the "my" / VIP page ----
    /** The VIP pay page, a billing stand-in: its pay button answers unpaid. */
    public static void toVipHomeResultPayActivity(android.content.Context context, String title) {
        toAccountPage(context, title, com.dallaren.game.utils.http.HttpConstants.API_VIP_PAY);
    }

    /** type 2: pay with the account's coins; the same pay page. */
    public static void toVipHomeResultPayActivity(android.content.Context context, String title, int type) {
        toAccountPage(context, title, com.dallaren.game.utils.http.HttpConstants.API_VIP_SGB + "PayType=" + type);
    }

    /** An account page (pay, insurance progress) in the web page screen, with the account's id and name. */
    public static void toAccountPage(android.content.Context context, String title, String url) {
        com.dallaren.game.model.AdResultInfoItem item = new com.dallaren.game.model.AdResultInfoItem();
        item.AdName = title;
        item.AdUrl = url;
        toTemporary(context, item, 0);
    }

    /** The help page (its URL as the server last set it). */
    public static void toHelpCenterActivity(android.content.Context context) {
        ToWebViewActivity(context, SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().HELE_URL,
                MyValues.getInstance().DEFAULT_HELP_URL));
    }

    public static void toAccountInsureActivity(com.dallaren.game.activity.AccountSafe activity) {
        activity.startActivity(new android.content.Intent(activity, com.dallaren.game.activity.AccountInsureActivity.class));
    }

    /** The progress of the account's insurance applications (a web page). */
    public static void toVipInsureScheduleActivity(com.dallaren.game.activity.AccountSafe activity) {
        toAccountPage(activity, "加保进度", com.dallaren.game.utils.http.HttpConstants.VIP_INSURE_SCHEDULE);
    }

    /** My scripts (got by scan or extraction code); tab: 0 at every call. */
    public static void toMyScriptActivity(android.content.Context context, int tab) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.fengwo.ui.activity.MyScriptActivity.class));
    }

    /** The scan page (a script's extraction code). */
    public static void toSweepCodeActivity(android.content.Context context) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.fengwo.ui.activity.SweepCodeActivity.class));
    }

    /** Starts the script service (by its action) with a command: 2 closes the floating window, other codes only start it. */
    public static void toScriptService(android.content.Context context, int key) {
        context.startService(new android.content.Intent("com.dallaren.game.fengwo.pxkj.script.service.ScriptService")
                .setPackage(context.getPackageName()).putExtra("pxkj_script_setvice_key", key));
    }

    /** A voucher game's detail; from: where it was opened ("GameVoucher"). */
    public static void toGameVoucherDetailActivity(android.content.Context context, com.dallaren.game.fengwo.bean.VoucherListInfo game,
                                                   com.dallaren.game.fengwo.bean.VoucherListBatchInfo batch, String from) {
        startLogin(context, new android.content.Intent(context, com.dallaren.game.fengwo.ui.activity.GameVoucherDetailActivity.class)
                .putExtra(com.dallaren.game.fengwo.bean.VoucherListInfo.class.getName(), game)
                .putExtra(com.dallaren.game.fengwo.bean.VoucherListBatchInfo.class.getName(), batch).putExtra("from", from));
    }
}
