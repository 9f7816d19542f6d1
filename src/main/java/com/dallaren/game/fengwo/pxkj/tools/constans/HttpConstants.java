/*
 * Collects the HTTP endpoints the client calls. Each endpoint value ends in '?', so callers append
 * a query string directly. Values come from three bases: API_HTTP plus a host, API_BASE_URL, and
 * APP_SECOND_URL, which adds /api/ to API_BASE_URL. For example, API_LOGIN resolves to
 * API_BASE_URL + "/api/LoginV1?", while API_VIP_PAY skips the /api/ segment. API_GETRUNPERM is the
 * only value written with an https scheme. FeedBack_WEB_URL and API_GETVERSIONV4 hold the same
 * string, so changing one does not change the other.
 */
package com.dallaren.game.fengwo.pxkj.tools.constans;

public class HttpConstants {
    public static final String API_HTTP = "http://";

    public static final String API_BASE_URL = "http://app.apihost.example";
    /**
     * Ends with a slash, so names appended to it must not start with one.
     */
    public static final String APP_SECOND_URL = API_BASE_URL + "/api/";

    public static final String FeedBack_WEB_URL = API_HTTP + "a.mirrorhost.example/api/GetVersionV4?";

    public static final String API_BASE_URL_SGUO = "http://fwapp.partnerhost.example";

    /**
     * 客户端定时轮询获取脚本组等相关信息
     */
    public static final String API_GETVERSIONV4 = API_HTTP + "a.mirrorhost.example/api/GetVersionV4?";
    public static final String API_USERINFO = API_HTTP + "a.mirrorhost.example/api/UserInfo?";
    public static final String API_YDL_BASE_URL = API_HTTP + "ydl.apihost.example/";


    /**
     * 登录
     */
    public static final String API_LOGIN = APP_SECOND_URL + "LoginV1?";

    /**
     * 自动登录-app数据初始化获取登陆用户信息
     */
    public static final String API_LOGIN_AUTO = API_HTTP + "a.mirrorhost.example/api/AutoLogin?";

    /**
     * 获取脚本运行权限
     */
    public static final String API_GETRUNPERM = "https://app.apihost.example/api/GetRunPerm?";

    /**
     * 登出
     */
    public static final String API_LOGOUT = API_HTTP + "a.mirrorhost.example/api/Logout?";

    /**
     * 【游戏脚本】游戏列表接口
     */
    public static final String API_GAMELIST = API_HTTP + "a.mirrorhost.example/api/GameList?";

    public static final String API_GAMESCRIPTS = APP_SECOND_URL + "GameScripts?";
    public static final String API_GETSCRIPTSBYTOPIC = API_HTTP + "a.mirrorhost.example/api/GetScriptsByTopic?";//[获取游戏脚本列表]

    /**
     * 【游戏管家】获取游戏管家策略
     */
    public static final String API_YGJ_YDL_STRATEGY = API_HTTP + "a.mirrorhost.example/fwapp/GameStrategy?";

    /**
     * 游戏脚本打开时允许获取脚本相关权限
     */
    public static final String API_SCRIPTRUNTJV4 = APP_SECOND_URL + "ScriptRunTJV4?";

    /**
     * 工具tool与tray中保持心跳
     */
    public static final String API_TOOLHEARTBEAT = API_HTTP + "check.apihost.example/api/ToolHeartbeat?";
    /**
     * 主分屏切换
     */
    public static final String API_MUTUALKICK = APP_SECOND_URL + "MutualKick?";

    /**
     * 会员支付页面
     */
    public static final String API_VIP_PAY = API_BASE_URL + "/RedirectToPay?";

}
