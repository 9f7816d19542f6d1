/*
 * Holds the endpoint addresses used by the app's HTTP layer. They are string fields of one class
 * with no methods, so every value is set when the class loads and nothing here sends a request.
 * Most entries are full request prefixes ending in '?', and a caller appends its own 'key=value'
 * pairs. A few end in '=' and take a single value, and some have no query mark at all. Several
 * entries join base addresses declared in this class, so whether a base ends in a slash decides
 * how the derived path is built. Final fields are compile-time constants that javac copies into
 * every class that reads them, so an edit takes effect only after those callers are recompiled.
 */
package com.dallaren.game.utils.http;

/**
 * Serves only as a namespace of static fields with no per-instance state, so values are read as
 * HttpConstants.NAME.
 */
public class HttpConstants {

    /**
     * This base host has no trailing slash, and derived entries such as VIP_INSURE_SCHEDULE, the
     * HOOK_* web pages and FL_GAMES_INFO add their own leading '/', so adding a slash here would
     * put '//' in each of them.
     */
    public static final String API_BASE_URL = "http://a.gamehub.example";

    /**
     * Holds exactly the same text as APP_SECOND_URL and API_TOOL_URL; they are separate fields, so
     * changing one leaves the others pointing at the old path.
     */
    public static final String DATA_BASE_UTL = "http://a.gamehub.example/api/";

    public static final String APP_SECOND_URL = "http://a.gamehub.example/api/";

    public static final String APP_YDL_SECOND_URL = "http://a.gamehub.example/app/";

    //安卓云新域名
    public static final String APP_YDL_SECNE_URL_NEW = "http://a.gamehub.example/fwapp/";

    /**
     * These scheme prefixes carry no host, and joining API_HTTP with the bare host
     * 'a.gamehub.example' gives the same text as API_BASE_URL.
     */
    public static final String API_HTTP = "http://";

    public static final String API_HTTPS = "https://";

    /**
     * Ends with '/api/', which RECIVER_REDBAG relies on when it appends a bare action name with no
     * leading slash.
     */
    public static final String API_BASE_URL_ACTION = "http://act.gamesite.example/api/";

    // -----------------------------api------------------------

    public static final String API_GETVERSIONV4 = "http://a.gamehub.example/api/GetVersionV4?";//更新接口

    /**
     * Login and registration entries come in pairs: the plain name targets a.gamehub.example and
     * the _SGUO name targets app.timeportal.example with the same path, except for the API_REG_V8
     * pair, whose versions differ.
     */
    public static final String API_LOGIN = "http://a.gamehub.example/api/LoginV1?";//登录接口

    public static final String API_LOGIN_SGUO = "http://app.timeportal.example/api/LoginV1?";//登录接口

    public static final String API_LOGIN_AUTO = "http://a.gamehub.example/api/AutoLogin?";//自动登录接口

    public static final String API_LOGIN_THRID = "http://a.gamehub.example/api/ThirdLogin?"; //第三方登录接口

    public static final String API_LOGOUT = "http://a.gamehub.example/api/Logout?"; //注销接口

    public static final String API_REG = "http://a.gamehub.example/api/Reg?"; //根据传入的参数注册用户

    /**
     * Despite the V8 in its name, this requests RegV9, while its _SGUO counterpart below requests
     * RegV8.
     */
    public static final String API_REG_V8 = "http://a.gamehub.example/api/RegV9?"; //根据传入的参数注册用户

    public static final String API_REG_V8_SGUO = "http://app.timeportal.example/api/RegV8?"; //根据传入的参数注册用户

    public static final String API_DEFAULTPAGE = "http://a.gamehub.example/api/DefaultPage?"; //新首页

    public static final String API_DEFAULTPAGEV7 = "http://a.gamehub.example/api/DefaultPageV7?"; //新首页

    public static final String API_ANJIANURL = "http://app.keyscript.example/api/"; //安卓单机游戏

    /**
     * Unlike its neighbours, this entry has no trailing '?', so a caller adding parameters must
     * supply the '?' itself.
     */
    public static final String API_PHONEGAMERR = "http://a.gamehub.example/api/PhoneGameRR"; //新游热火

    public static final String API_GETSTLIST = "http://a.gamehub.example/api/GetSTListV1?"; //论坛首页内容获取

    public static final String API_CAROUSELFIGURES = "http://a.gamehub.example/api/CarouselFigures?"; //论坛首页轮播图接口

    public static final String API_GETMSGBOXV4 = "http://a.gamehub.example/api/GetMsgBoxV4?"; //消息盒子接口

    public static final String API_SHARETWITTERV4 = "http://a.gamehub.example/api/ShareTwitterV4?";  //分享接口

    public static final String API_SHARE_JPUSH = "http://a.gamehub.example/api/ShareJPush?";  //分享推送

    public static final String API_TWITTERLISTV7 = "http://a.gamehub.example/api/TwitterListV7?";  //论坛板块帖子列表

    public static final String API_DTWITTERLISTV6 = "http://a.gamehub.example/api/DTwitterListV6?";  //动态帖子列表

    public static final String API_SEARCHV7 = "http://a.gamehub.example/api/SearchV7?";  //论坛搜索

    public static final String API_MYRELEASELISTV7 = "http://a.gamehub.example/api/MyReleaseListV7?";  //我的发表帖子列表

    public static final String API_MYFANSLIST = "http://a.gamehub.example/api/MyFansList?";   //我的粉丝列表

    public static final String API_MYFAVORITELISTV5 = "http://a.gamehub.example/api/MyFavoriteListV5?";  //我收藏的帖子列表

    /**
     * Addresses the same YesterdayLiving action as API_COUNT_DATA_APIV5 below, at version V6
     * instead of V5.
     */
    public static final String API_YESTERDAYLIVINGV6 = "http://a.gamehub.example/api/YesterdayLivingV6?";  //七天日活量统计

    public static final String API_COUNT_DATA_APIV5 = "http://a.gamehub.example/api/YesterdayLivingV5?";  //七天日活量统计

    /******************************ST帖子列表********************************/

    public static final String API_MYATTENTIONLIST = "http://a.gamehub.example/api/MyAttentionList?"; //我的关注列表

    public static final String API_MODIFYGAME_GAME_TWITTER = "http://a.gamehub.example/api/ModifyGameTwitter?";

    public static final String API_GETPRESETLIST = "http://a.gamehub.example/api/GetPreSetList?"; //获取论坛预设列表接口

    public static final String API_GETSEARCHKEY = "http://a.gamehub.example/api/GetSearchKey?"; //论坛搜索关键字+表情

    public static final String API_ONOFFSET = "http://a.gamehub.example/api/OnOffSet?";//论坛帖子设置

    public static final String API_STCLICK = "http://a.gamehub.example/api/STClick?";//论坛点击量统计

    public static final String API_GETALLTOPIC = "http://a.gamehub.example/api/GetAllTopic?"; //获取论坛所有话题

    public static final String API_GETALLTOPICSANDTIPS = "http://a.gamehub.example/api/GetAllTopicsAndTips?"; //获取论坛所有话题和搜索关键字

    public static final String API_GETPOPAPPLIST = "http://a.gamehub.example/api/GetPopAppList?";//获取推荐app列表

    /******************************ST帖子列表********************************/

    /******************************VIP中心********************************/
    public static final String API_VIPORDERS = "http://a.gamehub.example/api/VipOrders?"; //VIP会员列表
    /**
     * Both payment entries hold the same RedirectToPay address outside the /api/ path, so anything
     * that tells the two purposes apart has to come from what the caller adds to the request.
     */
    public static final String API_VIP_PAY = "http://a.gamehub.example/RedirectToPay?"; //VIP支付
    public static final String API_VIP_SGB = "http://a.gamehub.example/RedirectToPay?";//时光币支付

    /******************************VIP中心********************************/

    //推荐APP列表
    public static final String API_GETAPPLIST = "http://a.gamehub.example/api/GetAppList?";
    //应用队列列表
    public static final String API_GETAPPQUEUE_LIST = "http://a.gamehub.example/api/GetAppQueue?";
    //新闻输出接口
    public static final String API_GETNOTICEMSG = "http://a.gamehub.example/api/GetNoticeMsg?";

    public static final String API_USERINFO = "http://a.gamehub.example/api/UserInfo?"; //用户信息接口

    public static final String API_GET_USER_GAME_INFO = "http://a.gamehub.example/api/GetUserGameInfo?"; //用户游戏信息

    //用户操作-------------------------------------------------

    //用户添加关注
    public static final String API_ADD_ATTENTION = "http://a.gamehub.example/api/AddAttention?";

    //用户关注话题列表
    public static final String API_TOPICATTENTIONLIST = "http://a.gamehub.example/api/TopicAttentionList?";

    //关注话题
    public static final String API_TOPICATTENTION = "http://a.gamehub.example/api/TopicAttention?";

    //添加收藏
    public static final String API_ADD_COLLECT = "http://a.gamehub.example/api/AddFavorite?";

    //取消关注表
    public static final String API_MUTUALKICK = "http://a.gamehub.example/api/MutualKick?";

    //点赞接口
    public static final String API_TWITTER_LIKES = "http://a.gamehub.example/api/Likes?";

    //更新用户头像，昵称等接口
    public static final String API_UPDATEUSERINFO = "http://a.gamehub.example/api/UpdateUserInfo?";


//帖子操作===========================

    //微信发帖子
    public static final String API_RELEASE_TWRITTER = "http://a.gamehub.example/api/ReleaseTwitter?";

    //微信删除帖子
    public static final String API_DELETE_TWITTER = "http://a.gamehub.example/api/DelTwitter?";

    //获取热门搜索词
    public static final String GET_SEARCH_HOT_WORD = "http://a.gamehub.example/fwapp/HotSearchWord?";

    public static final String API_GETSCRIPTSBYTOPIC = "http://a.gamehub.example/api/GetScriptsByTopic?";

    public static final String API_GET_SCRIPT_LISTV1 = "http://a.gamehub.example/api/GetScriptListV1?"; //脚本列表

    public static final String API_SCRIPTRUNTJV4 = "http://a.gamehub.example/api/ScriptRunTJV4?"; //统计脚本运行次数

    public static final String API_GETSTDETAIL_V7 = "http://a.gamehub.example/api/GetSTDetailV7?";
    public static final String API_GAMETERCONTENTV = "http://a.gamehub.example/api/GameTwitterContent?";
    public static final String API_TWITTERCONTENTV5 = "http://a.gamehub.example/api/TwitterContentV5?";

    public static final String API_GETWELCOMEV5 = "http://a.gamehub.example/api/GetWelcomeV5?"; //闪屏

    public static final String API_GETWELCOMEV6 = "http://a.gamehub.example/api/GetWelcomeV6?"; //闪屏

    public static final String API_SHARE_INDEX = HttpConstants.API_BASE_URL2 + "/Share/Index.aspx?TwitterID=";

    public static final String API_SHARE_INDEX_GAME = HttpConstants.API_BASE_URL2 + "/Share/Share.aspx?Id=";

    public static final String API_CHECK_USER_NAME = "http://a.gamehub.example/api/CheckUserName?";  //验证合机用户输入的用户名是否存在
    public static final String API_CHECK_USER_NAME_SGUO = "http://app.timeportal.example/api/CheckUserName?";  //验证合机用户输入的用户名是否存在


    /**
     * SendRegMsgV1 and SendRegMsg are separate actions on the main host, and only the unversioned
     * one has an _SGUO counterpart.
     */
    public static final String API_SEND_REG_MSG_V1 = "http://a.gamehub.example/api/SendRegMsgV1?"; //开放注册用短信验证码接口
    public static final String API_SEND_REG_MSG = "http://a.gamehub.example/api/SendRegMsg?";//发送注册验证码接口
    public static final String API_SEND_REG_MSG_SGUO = "http://app.timeportal.example/api/SendRegMsg?";//发送注册验证码接口

    public static final String API_SEND_GET_PASSWORD_MSG = "http://a.gamehub.example/api/SendGetPassWordMsg?"; //发送找回密码验证码接口
    public static final String API_SEND_GET_PASSWORD_MSG_SGUO = "http://app.timeportal.example/api/SendGetPassWordMsg?"; //发送找回密码验证码接口

    /**
     * There are three reset entries: unversioned ResetPassWord on the main host only, and
     * ResetPassWordV8 on both hosts.
     */
    public static final String API_RESET_PASSWORD = "http://a.gamehub.example/api/ResetPassWord?"; //重置密码
    public static final String API_RESET_PASSWORD_v8 = "http://a.gamehub.example/api/ResetPassWordV8?"; //重置密码
    public static final String API_RESET_PASSWORD_v8_SGUO = "http://app.timeportal.example/api/ResetPassWordV8?"; //重置密码

    public static final String API_GAME_DOWN_COUNT = "http://a.gamehub.example/api/GameDownCount?"; //游戏下载统计
    public static final String API_GAME_DOWN = "http://a.gamehub.example/api/GameDown?"; //游戏下载
    public static final String API_DOWNLOADCLICK = "http://a.gamehub.example/api/DownLoadClick?"; //下载点击统计
    public static final String API_COUNT_GAME_DETAIL_DATA = "http://a.gamehub.example/api/GameDownDetail?";
    public static final String API_COUNT_DETAIL_DATA_API = "http://a.gamehub.example/api/LivingDetail?";
    public static final String API_UPDATE_LOGIN_INFO = "http://a.gamehub.example/api/YGJUpdateLoginInfo?";  //用户登入游戏助手时统计接口
    public static final String API_GET_ATTENTION_LIST = "http://a.gamehub.example/api/AttentionList?";  //用户关注的人列表
    /**
     * Targets AttentionListV65, while API_GET_ATTENTION_LIST on the line above targets the
     * unversioned AttentionList; both remain defined.
     */
    public static final String API_GET_ATTENTION_LIST_V65 = "http://a.gamehub.example/api/AttentionListV65?";  //用户关注的人列表
    public static final String API_SEND_COMMENT = "http://a.gamehub.example/api/Reply?"; //发送回复
    public static final String API_GET_COMMENT_LIST = "http://a.gamehub.example/api/ReplyList?"; //获取回复列表
    public static final String API_DELETE_TWITTER_V65 = "http://a.gamehub.example/api/DeleteTwitterV65?"; //删除自己发表的时光贴
    public static final String API_RELEASE_GAME_TWITTER = "http://a.gamehub.example/api/ReleaseGameTwitter?";//发布游戏时光帖
    public static final String API_FL_CATEGORY_GAMES = "http://a.gamehub.example/api/FLCategoryGames?";//获取福利游戏分类游戏列表
    public static final String API_FLS_TOPICS_GAMES = "http://a.gamehub.example/api/FLSTopicsGames?";//获取福利游戏专区游戏列表
    public static final String API_FLOPEN_SERVICE_GAMES = "http://a.gamehub.example/api/FLOpenServiceGames?";//开服列表
    public static final String API_FLOPEN_SERVICE_ORDER = "http://a.gamehub.example/api/FLOpenServiceOrder?"; //开服订阅接口
    public static final String API_GET_AD_LIST = "http://a.gamehub.example/api/AdList?";//广告列表
    public static final String API_NEW_AD = "http://a.gamehub.example/api/AppAd?";//应用广告
    /**
     * The heartbeat goes to check.gamesite.example rather than the main host, the same host as
     * CHECK_BASE_URL and CHECK_SECOND_URL declared later.
     */
    public static final String API_TOOLHEARTBEAT = "http://check.gamesite.example/api/ToolHeartbeat?";//心跳包
    public static final String API_GETRUNPERM = "http://a.gamehub.example/api/GetRunPerm?";//获取脚本运行权限
    public static final String API_LASTSCRIPT = "http://a.gamehub.example/api/LastScript?"; //获取最后运行的脚本名称
    public static final String API_YGJ_HOOK_LOG = "http://a.gamehub.example/api/YGJHookLog?";
    public static final String API_YGJ_CREATE_ORDER = "http://a.gamehub.example/api/YGJCreateOrder?"; //云挂机创建订单
    public static final String API_YGJ_ONHOOK = "http://a.gamehub.example/api/YGJOnHook?"; //云挂机挂机
    public static final String YGJ3_GET_NOTICE_MSG = "http://a.gamehub.example/api/YGJBulletins?"; //发现_新闻输出接口
    public static final String CLOUD_HOOK_SCRIPT_LIST = "http://a.gamehub.example/game/ScriptList?"; // 挂机3.0脚本列表
    public static final String CLOUD_HOOK_TOPIC_LIST = "http://a.gamehub.example/api/CloudsTopicList?"; //云挂机话题列表
    /**
     * Points at a page path directly under the main host, outside the /api/ segment used by most
     * entries.
     */
    public static final String CLOUD_CENTER = "http://a.gamehub.example/CloudCenter?"; //云中心
    /**
     * This entry and the next use the onekeytask.gamesite.example host with an AppApi path, so
     * edits to the a.gamehub.example entries do not affect them.
     */
    public static final String HOOK_GetDefaultPageContent = "http://onekeytask.gamesite.example/AppApi/GetDefaultPageContent?";//盒子首页输出接口
    public static final String HOOK_GetUserInfo = "http://onekeytask.gamesite.example/AppApi/GetUserInfo?";//用户信息接口
    public static final String API_SCANEXTRACTIONCODE = API_ANJIANURL + "ScanExtractionCode?";//图片水印提交二维码编号返回提取码
    public static final String CLOUD_HOOK_SCRIPT_DOWNLOAD = "http://a.gamehub.example/api/YGJScriptSetting?";//云挂机 下载脚本参数和payroad
    public static final String CLOUD_HOOK_SCRIPT_UPLOAD = "http://a.gamehub.example/api/YGJUpdateScriptSetting?";//云挂机 上传脚本参数
    public static final String API_UPLOAD_IMG_OF_SEND_GAME = "http://a.gamehub.example/api/UpLoadImg?";
    public static final String VOUCHER_GAME_LIST = "http://a.gamehub.example/api/VoucherGames?";//代金券
    public static final String API_GETRESERVATIONGAMES = "http://a.gamehub.example/api/GetReservationGames?";//新游推荐接口
    public static final String API_RESERVEGAME = "http://a.gamehub.example/api/ReserveGame?";//用户服务订阅新游接口
    public static final String GET_GAME_INFO = "http://a.gamehub.example/api/GetGameInfo?"; //新游预约内容接口
    /**
     * The account-insurance entries, together with FW_ACCOUNT_STATE, use https on
     * user.timeportal.example with an extra UserGameAccountInsure path level before the action.
     */
    public static final String FW_CHECK_INSURE = "https://user.timeportal.example/api/UserGameAccountInsure/FWCheckInsure?";//检测账号加保
    public static final String FW_SUBMIT_INSURE = "https://user.timeportal.example/api/UserGameAccountInsure/FWSubmitInsure?";//提交账号加保
    public static final String RECEIVE_GAME_VOUCHERS = "http://a.gamehub.example/api/ReceiveVouchers?";//领取游戏代金券
    public static final String API_COLLECT_DATA = "http://a.gamehub.example/api/CollectData?";
    public static final String GET_DETECT_GAMES = "http://a.gamehub.example/api/GetDetectGames?";// 获取反侦察游戏列表
    public static final String API_GET_GJB_VERSIONV = "http://a.gamehub.example/api/GetAntiDetectionPackage?";// 获取反侦察包
    public static final String FW_ACCOUNT_STATE = "https://user.timeportal.example/api/UserGameAccountInsure/FWCheckUserInsureLimit?";//检测账号是否可加保
    public static final String API_COLLECT_LOG = "http://a.gamehub.example/api/Log?";//记录日志
    public static final String API_COLLECT_RED_PACKET = "http://a.gamehub.example/api/CollectRedPacket?";
    public static final String CRACK_GAME_INFOS = "http://a.gamehub.example/api/CrackGames?";    //反侦察游戏列表
    public static final String VIP_INSURE_SCHEDULE = API_BASE_URL + "/VipInsureSchedule/?";    //uc中心

    /**
     * Declared after its first users, API_SHARE_INDEX and API_SHARE_INDEX_GAME. Because it is a
     * final field with a literal value, they get the full text. If it were not final, they would
     * read null here while the class initialises and start with 'null'.
     */
    public static final String API_BASE_URL2 = "http://www.gamesite.example";
    public static final String CLOUD_HOOK_MANAGE_GAME_LIST = "http://a.gamehub.example/api/YGJOrderList?"; //云挂机游戏管理列表
    public static final String CLOUD_HOOK_MANAGE_DEL = "http://a.gamehub.example/api/YGJOrderDelete?";//游戏管理删除
    public static final String VIP_ADVANCED_PRIVILEGES = "http://a.gamehub.example/api/VIPAdvancedPrivileges?";//VIP特权
    /**
     * Root of the _SGUO host with no trailing slash, while APP_SECOND_URL_SGUO below holds the
     * same root plus '/api/' written out in full.
     */
    public static final String API_BASE_URL_SGUO = "http://app.timeportal.example";
    public static final String WX_OPEN_STATISTICS = "http://a.gamehub.example/api/StatisticsModule?";//微信统计接口
    public static final String USER_SCRIPT_DAU_INFO = "http://a.gamehub.example/api/UserDAU?";//用户日活统计
    public static final String USER_SCRIPT_DAU_LIST = "http://a.gamehub.example/api/UserDAUList?";//用户日活统计列表
    public static final String USER_SCRIPT_DAU_DETAIL = "http://a.gamehub.example/api/UserDAUDetail?";//用户日活统计详情
    /**
     * Uses https on user.timeportal.example, unlike APP_SECOND_URL_SGUO, which uses http on
     * app.timeportal.example.
     */
    public static final String DATA_BASE_URL_SGUO = "https://user.timeportal.example/api/";
    public static final String APP_SECOND_URL_SGUO = "http://app.timeportal.example/api/";
    public static final String DATA_STATISTICS_APP_STORE = "http://a.gamehub.example/api/AppDown?";//AppStore统计
    public static final String API_AUTHOR_GAMELIST = "http://a.gamehub.example/api/AuthorGameList?";   //游戏作者列表
    public static final String WX_TOOL_CONFIG_INFO = "http://a.gamehub.example/api/ToolConfigInfo?";//微信开关
    /**
     * CHECK_SECOND_URL is this base plus '/api/' written out in full rather than joined, so a host
     * change means editing both lines.
     */
    public static final String CHECK_BASE_URL = "http://check.gamesite.example";
    public static final String CHECK_SECOND_URL = "http://check.gamesite.example/api/";

    public static final String API_BINDPHONESENDSMS = "http://a.gamehub.example/api/BindPhoneSendSMS?";
    public static final String API_BINDPHONE = "http://a.gamehub.example/api/BindPhone?";
    public static final String API_GET_MAKED_INFO = "http://a.gamehub.example/api/MyScriptListV1?"; //脚本制作页面
    public static final String API_DELETE_TOOL = "http://a.gamehub.example/api/DeleteScript?";//删除脚本
    public static final String API_LivingDetailV1 = "http://a.gamehub.example/api/LivingDetailV1?";//用户统计
    public static final String API_CARDEXCHANGE = "http://a.gamehub.example/api/CardExchange?";//获取激活码,兑换时使用

    public static final String API_CARDAPPLY = "http://a.gamehub.example/api/CardApply?";//提交激活信息，兑换
    public static final String API_DELETE_MAKED_TWITTER = "http://a.gamehub.example/api/DelProduceScript?";//脚本制作页面 删除发表的时光贴

    public static final String API_GETDATACOLLECT = "http://a.gamehub.example/api/GetDataCollect?"; //数据收集
    public static final String API_GETDATABURY = "http://a.gamehub.example/api/GetDataBury?"; //数据采集

    public static final String GETHOME_SHORTCUTS = "http://a.gamehub.example/api/GetHomeShortcuts?"; //首页快捷入口
    public static final String GET_USER_APP = "http://a.gamehub.example/api/GetApp?"; //获取用户应用
    public static final String API_HOME_KEY_LITENTER = "http://a.gamehub.example/api/CloseSys?"; //Home键监听
    public static final String API_QUESTION_LIST = "http://a.gamehub.example/api/GQuestionList?"; //问题列表

    public static final String API_YDL_BASE_URL = "http://a.gamehub.example/";

    public static final String API_YDL_HOOK_MANAGER = API_YDL_BASE_URL + "fwapp/OrderList?";

    public static final String API_YDL_DEFAULT_PAGE_NEW = API_YDL_BASE_URL + "fwapp/DefaultPage?";
    public static final String API_YDL_DEFAULT_PAGE = API_YDL_BASE_URL + "fwapp/DefaultPage?";

    /**
     * The Game, Order, XBY and ActStrategy entries have no '?', so a caller passing query
     * parameters must add it; API_YGJ_YDL_STRATEGY at the end of the group already has one.
     */
    public static final String API_YGJ_YDL_CHANNELS = "http://a.gamehub.example/Game/ChannelsV2";
    public static final String API_YGJ_YDL_GAMES = "http://a.gamehub.example/Game/Games";
    public static final String API_YGJ_YDL_HOOK_MODE = "http://a.gamehub.example/Game/HookMode";
    public static final String API_YGJ_YDL_CREATEORDER = "http://a.gamehub.example/Order/CreateOrder";
    public static final String API_YGJ_YDL_ORDERDELETE = "http://a.gamehub.example/Order/OrderDelete";
    public static final String API_YGJ_YDL_ORDERDETAIL = "http://a.gamehub.example/Order/OrderDetail";
    public static final String API_YGJ_YDL_ORDERLIST = "http://a.gamehub.example/Order/OrderList";
    public static final String API_YGJ_YDL_HOOKCHECK = "http://a.gamehub.example/XBY/HookCheck";
    public static final String API_YGJ_YDL_HOOKLOG = "http://a.gamehub.example/XBY/HookLog";
    public static final String API_YGJ_YDL_ONHOOK = "http://a.gamehub.example/XBY/OnHook";
    public static final String API_YGJ_YDL_ORDERRECEIPT = "http://a.gamehub.example/XBY/OrderReceipt";
    public static final String API_YGJ_YDL_SPLENDID_AD = "http://a.gamehub.example/fwapp/ActStrategy";
    public static final String API_YGJ_YDL_STRATEGY = "http://a.gamehub.example/fwapp/GameStrategy?";

    public static final String HOOK_SUBMIT_FEEDBACK_URL = API_BASE_URL + "/WebSite?moduleName=SubmitFeedback";
    public static final String HOOK_ORDER_URL = API_BASE_URL + "/WebSite?moduleName=toorder";
    public static final String HOOK_HOME_URL = API_BASE_URL + "/WebSite?moduleName=onekeyhook";

    /**
     * A static help page rather than an API action; like MIUI_GUIDE it is on faq.helpsite.example
     * and has no query part.
     */
    public static final String VIVO_GUIDE = "http://faq.helpsite.example/text396.html";

    public static final String HOOK_TO_BUY = API_BASE_URL + "/WebSite?moduleName=tobuy";
    /**
     * Same text as DATA_BASE_UTL and APP_SECOND_URL, held in its own field.
     */
    public static final String API_TOOL_URL = "http://a.gamehub.example/api/";

    //脚本反馈
    public static final String API_SCRIPTFEEDBACK = "http://a.gamehub.example/api/ScriptFeedBack?";
    //游戏反馈
    public static final String API_GAMEFEEDBACK = "http://a.gamehub.example/api/GameFeedBack?";
    //意见反馈
    public static final String API_COMMIT_COMMENT = "http://a.gamehub.example/api/FeedBack?";

    /*****
     * 代金券
     */
    public static final String MY_GAME_VOUCHER_INFO = "http://a.gamehub.example/api/MyVouchers?";

    public static final String VOUCHERS_DOWNLOADED_NOTIFY = "http://a.gamehub.example/api/DownLoadNotify?";
    /**
     * Image upload on the act.gamesite.example host, separate from API_UPLOAD_IMG_OF_SEND_GAME on
     * the main host.
     */
    public static final String WX_MONEY_IMG = "http://act.gamesite.example/api/UpLoadImg?";
    public static final String MIUI_GUIDE = "http://faq.helpsite.example/text406.html";

    public static final String RECIVER_REDBAG = API_BASE_URL_ACTION + "ReceviceRP?";

    /**
     * 获取ip归属地
     */
    public static String GET_TAOBAOIP_PROVINCE = "http://ip.taobao.com/service/getIpInfo.php?ip=";
    /*-----福利接口*/
    public static String GET_GAME_WELFARE = "http://a.gamehub.example/api/FLDefaultPage?";//获取福利信息
    /**
     * This field and the others near the end of the class lack final, so they are plain static
     * variables. Other classes read their current value at run time instead of a compiled-in copy,
     * and any code can reassign them. This one is the public QQ OAuth 'me' endpoint, ending in
     * '?'.
     */
    public static String GET_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me?";//获取UnionID
    public static String FL_GAMES_INFO = API_BASE_URL + "/api/FLGamesInfo?";//单个游戏详情输出

}
