/*
 * Gathers app-wide shared values: string keys for intent extras and broadcasts, small integer
 * codes for where a screen was opened from or how a login switch ends, a password pattern, and
 * lists of localized labels. Every field is static, so callers read it directly without an
 * instance. The static blocks and the storage paths run once, when the class is first loaded. They
 * read strings through BaseApplication.getInstance() and the external storage directory, so the
 * class must not be touched before that application instance exists.
 */
package com.dallaren.game.constants;

import android.os.Environment;

import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {
    /**
     * Keys for values passed between screens; each is only a name, so sender and receiver must use
     * the same constant or the lookup finds nothing.
     */
    public final static String URL_KEY = "url_key";
    public final static String MAIN_VIEW_CLASS_KEY = "main_view_class_key";
    public final static String LOGIN_CHECK_KEY = "login_check_key";
    public final static String USER_INFO_KEY = "user_info_key";
    public final static String WEIBO_CONTENT_INFO_KEY = "weibo_content_info_key";
    public final static String UMESSAGE_KEY = "umessage_key";
    public final static String TOPIC_ID_KEY = "topic_id_key";
    /**
     * 扫一扫的图片URL
     */
    public final static String MD5_DOWN_URL_KEY = "md5_down_url_key";
    /**
     * 登录后跳转Intent修改
     */
    public final static String LOGIN_REQUESTINFO_KEY = "login_requestinfo_key";
    /**
     * 脚本运行次数请求数据Key
     */
    public final static String SCRIPTRUNTJREQUEST_INFO_KEY = "scriptruntjrequest_info_key";
    /**
     * 登录后跳转修改密码模式
     */
    public final static String SHOW_INPUT_MODE_KEY = "show_input_mode_key";
    /**
     * 登录类型
     */
    public final static String LOGIN_CHANGE_TYPE_KEY = "login_change_type_key";

    /**
     * Accepts one or more characters, each an ASCII letter, a digit or one of the listed symbols,
     * including the full-width ￥. For example "abc123!" matches, "abc 123" fails on the space, and
     * an empty string fails because of the +; no length limit is set here.
     */
    public final static String PWD_MATCHING = "^[a-zA-Z0-9\\!\\@\\#\\￥\\%\\^\\&\\*\\(\\)\\_\\=\\+\\-\\?\\~\\.]+$";

    /**
     * Distinct codes 1 to 3; as plain ints they are compared by value, and any other number
     * matches none of them.
     */
    public final static int WHERE_INDEX = 1;
    public final static int WHERE_CLOSE = 2;
    public final static int WHERE_CLOSE_SELF = 3;

    /**
     * These reuse 1 and 2, the same values as WHERE_INDEX and WHERE_CLOSE, so the two sets must
     * not be mixed in one check.
     */
    public final static int BACK_TO_HOME = 1;
    public final static int BACK_TO_FINISH = 2;

    public final static String WX_APP_ID = "YOUR_WX_APP_ID";

    // 关闭我的文件入口
    public static boolean isShowDelete = false;
    public static final String SCRIPT_DAU_DETAIL_LIST_REQUEST_INFO = "scriptDAUDetailListRequestInfo";

    // 给未登陆下使用
    public final static String ATTENTION_KEY = "attention_key";
    public final static String TWITTER_ID_KEY = "twitter_id_key";
    public final static String TWITTER_COMMENT_NUMS = "twitter_comment_nums";
    public final static String TWITTER_USER_ID_KEY = "twitter_user_id_key";
    public static final String DOWDINFO_KEY = "dowdinfo_key";
    // 登录后重做
    public final static String PAGE_INFO_KEY = "page_info_key";

    /**
     * 1 to 3 again, overlapping the WHERE_* and BACK_TO_* codes, so a value only means something
     * next to the key it was stored under.
     */
    public final static int LOGIN_CHANGE_TO_FIND_VALUE = 1;
    public final static int LOGIN_CHANGE_EXIT_APP_VALUE = 2;
    public final static int LOGIN_CHANGE_FINSH_VALUE = 3;

    // 刷新评论的广播
    public final static String ACTION_REFRESH_COPMMENT = "action_refresh_comment";
    /**
     * 新标签红点显示广播
     */
    public final static String ACTION_SHOW_POINT_RESULT = "action_show_point_result";
    public final static String ACTION_MY_SHOW_POINT_RESULT = "action_my_show_point_result";

    public final static String ACTION_DELECT_RED_POINT_RESULT = "action_delect_red_point_result";
    public final static String ACTION_MY_DELECT_RED_POINT_RESULT = "action_my_delect_red_point_result";

    public final static String SHARE_PREPARA_FILE = "coc_share_prepara_file";
    public final static String SHARE_PREPARA_NODE = "coc_share_prepara_node";

    /**
     * The static blocks below fill these lists, which are not final and are plain ArrayLists, so
     * any caller that adds or removes entries changes them for the whole process.
     */
    public static List<String> attention_array = new ArrayList();

    static {
        // The order sets the index: the topic label is at 0 and the person label at 1.
        attention_array.add(BaseApplication.getInstance().getString(R.string.attention_topic));
        attention_array.add(BaseApplication.getInstance().getString(R.string.attention_person));
    }

    /**
     * 已制作完成中的名称
     */
    public static List<String> maked_finish_array = new ArrayList();

    static {
        maked_finish_array.add(BaseApplication.getInstance().getString(R.string.script));
        maked_finish_array.add(BaseApplication.getInstance().getString(R.string.game));
    }

    /**
     * Holds the same two labels as maked_finish_array but is a separate list, so changing one
     * leaves the other intact.
     */
    public static List<String> statistics_array = new ArrayList();

    static {
        statistics_array.add(BaseApplication.getInstance().getString(R.string.script));
        statistics_array.add(BaseApplication.getInstance().getString(R.string.game));
    }

    // 根目录
    public static final String FENGWO_FILE = Environment
            .getExternalStorageDirectory().getPath() + File.separatorChar + "fengwo" + File.separatorChar;
    // 安装包目录
    public static final String APK_FILE = FENGWO_FILE + "apk" + File.separatorChar;
    // 文本文件目录
    public static final String APK_TXT_FILE = FENGWO_FILE + "file" + File.separatorChar;

    // 心跳域名服务
    public static final String HEART_DOMAIN_NAME_PATH = "http://app.config-host.example/Config/AppSetting/appconfig.txt";

    // 切换登录后的跳转界面
    public static final int LOGIN_CHANGE_APPMACK = 3;

    //用于回调
    public static final int ACTIVITY_RESULT_CODE = 200;

    /**
     * Extra keys for opening a voucher detail screen; VOUCHER_LIST_TO_DETAIL_FROM has the generic
     * value "from_page", so it clashes with anything else put under that same string.
     */
    public static final String VOUCHER_LIST_TO_DETAIL = "voucherListToDetail";
    public static final String VOUCHER_LIST_TO_DETAIL_BATCH_INFO = "voucherListToDetailBatchInfo";
    public static final String VOUCHER_LIST_TO_DETAIL_FROM = "from_page";

    // 收藏
    public final static String CLASS_KEY = "class_key";

    /**
     * Short tag strings; FREEDROOT's value is "FROOT", not its name, so code comparing stored tags
     * must use the value.
     */
    public final static String CZXF = "CZXF";
    public final static String YDL = "YDL";
    public final static String VIP = "VIP";
    public final static String INDEXT = "INDEXT";
    public final static String ZFSM = "ZFSM";
    public final static String FREEDROOT = "FROOT";
    public final static String BYSB = "BYSB";// 不运行
    /**
     * Holds an Android package name, the form used to look up or launch an installed app by its
     * package.
     */
    public final static String ROO_TOOL_PACK_NAME = "com.zhiqupk.root";
    public final static String APPMARK = "MARKET";// 快闪市场
    public final static String LOCALJUMP = "LOCAL";// 首页统计标记

    //用户称号进入 USER_TITLE_TYPE_KEY
    public final static String USER_TITLE_TYPE_KEY = "user_title_type_key";
    // 广点通
    public static final String EVENT_ID = "event_id";
    public static final String GAMENAME = "gamename";
    public static final String GAMEID = "gameid";
    public static final String SCRPITNAME = "scrpitname";
    public static final String ONLYID = "onlyid";

    /**
     * Source codes for order screens; together with the ones below they take 1 to 11, 20 and 21
     * with no repeats (5, 10 and 11 are declared further down), so a switch over them has no
     * ambiguous case.
     */
    public static final int YGJ2_ORDER_DETAIL_HOME = 1;
    public static final int YGJ2_ORDER_DETAIL_ROOT = 2;
    public static final int YGJ2_ORDER_DETAIL_GAME_TOPIC = 3;
    public static final int YGJ2_ORDER_DETAIL_SCRIPT_LIST = 4;
    public static final int YGJ2_CREATE_ORDER_ROOT = 6;
    public static final int YGJ2_CREATE_ORDER_GAME_TOPIC = 7;
    public static final int YGJ2_CREATE_ORDER_SCRIPT_LIST = 8;
    //推送
    public static final int YGJ2_ORDER_DETAIL_FROM_PUSH = 9;
    /**
     * Values 20 and 21 lie outside the 1 to 11 run, so a range check over the other codes does not
     * include them.
     */
    public static final int YGJ2_ORDER_DETAIL_FROM_POWERLEVELING = 20;
    public static final int YGJ2_ORDER_CREATE_FROM_POWERLEVELING = 21;

    // 我要当摇钱树创建订单 从精选游戏进入
    public static final int YGJ2_CREATE_ORDER_HOME_CHOOSE_GAME = 5;

    // 我要当摇钱树创建订单 从出租中心精选游戏进入
    public static final int YGJ2_CREATE_ORDER_XBY_CHANNELS_GAME = 10;

    public static final int YDL_CLOUD_HOME_ADD_GAME = 11;

    // 商城的支付界面
    public static final int MALL_FROM_HOME_SHORT_CUTS = 1;
    /**
     * These reuse 1 and 2, so a mall source code is only meaningful where a mall source is
     * expected.
     */
    public static final int MALL_FROM_BUY_SUCCESS = 2;

    /**
     * 搜索条件
     */
    public static final int SEARCH_LOAD_DEFAULT = 0;

    /**
     * 搜索登陆结果
     */
    public static final String SEARCH_RESULT_KEY = "search_result_key";
    /**
     * Result codes 1 to 3, none of them 0, the value of SEARCH_LOAD_DEFAULT.
     */
    public static final int SEARCH_RESULT_LOGIN_VALUE = 1;
    public static final int SEARCH_RESULT_REGISTER_VALUE = 2;
    public static final int SEARCH_RESULT_VALUE = 3;

    // 数据来源 HB 公会红包 WL 未领取 ZT 广告展示 YXFL 游戏分类 NL 我的脚本列表中正在运行的脚本
    public static final String AD_CLICK_HB = "HB";
    /**
     * Several names differ from their values: AD_CLICK_WGFL holds "YXFL" and AD_CLICK_WGZT holds
     * "YXZT", so matching must be on the strings.
     */
    public static final String AD_CLICK_WL = "WL";
    public static final String AD_CLICK_ZT = "ZT";
    public static final String AD_CLICK_WGFL = "YXFL";
    public static final String AD_CLICK_NL = "NL";
    public static final String AD_CLICK_APP = "APP";
    public static final String AD_CLICK_XF = "XF";
    public static final String AD_CLICK_ZQ = "ZQ";
    public static final String AD_CLICK_WGZT = "YXZT";
    public static final String AD_GAME_DETAIL = "YXXQ";

    public static final String FROM_WHERE = "FROM_WHERE";
    /**
     * Login type codes, declared out of numeric order: SINA is 1, NAMEPWD 2, QQ_LOGIN 3 and
     * WX_LOGIN 4.
     */
    public static final int TYPE_NAMEPWD = 2;
    public static final int TYPE_SINA = 1;
    public static final int TYPE_QQ_LOGIN = 3;
    public static final int TYPE_WX_LOGIN = 4;
    public static final String CARD_GROUP_ADAPTER_DECKIDLISTBEAN = "deckIDListBean";
    public static final String JS_CALL_RESULT = "JS_CALL_RESULT";
    public static final String TOPIC_INFO_KEY = "topic_info_key";

    /**
     * Unlike most keys here, this value is package-qualified, the usual form for an intent action
     * string.
     */
    public static final String SCRIPT_WEB_VIEW_ACTION = "com.dallaren.game.POP_AD_CLICK";
    // 首页二级列表标签列表进入话题列表图片
    public static final String TWITTER_INFOS_KEY = "twitter_infos_key";
    // 首页二级列表标签列表进入话题列表 显示图片还是显示文字
    public static final String TWITTER_SHOW_TYPE = "twitter_show_type";
    // 是否为转发投诉和帮助的脚本 转发不走流程，其它的走流程
    public static final String SEND_TWITTER_ISSHARE_KEY = "send_twitter_isshare_key";
    public static final String INTENT_KEY_SZSCRIPTIFNFO = "INTENT_KEY_SZSCRIPTIFNFO";

    /**
     * The value of each of these keys is its own name spelled exactly, so the key reads the same
     * in logs and in code.
     */
    public static final String INTENT_KEY_GAME_INFO = "INTENT_KEY_GAME_INFO";
    public static final String INTENT_KEY_GAME_ID = "INTENT_KEY_GAME_ID";
    public static final String INTENT_KEY_GAME_PACKAGE = "INTENT_KEY_GAME_PACKAGE";
    public static final String INTENT_KEY_SESSION_ID = "INTENT_KEY_SESSION_ID";
    public static final String INTENT_KEY_ORDER_ID = "INTENT_KEY_ORDER_ID";
    public static final String INTENT_KEY_SERVICENAME = "INTENT_KEY_SERVICENAME";
    public static final String INTENT_KEY_SERVICEPACKAGENAME = "INTENT_KEY_SERVICEPACKAGENAME";
    public static final String INTENT_KEY_STATUE = "INTENT_KEY_STATUE";
    public static final String INTENT_KEY_SECONDS_MILLONS = "INTENT_KEY_SECONDS_MILLONS";

    // 商城跳转到浏览器 需要传的key
    public static final String HOME_TOU_TIAO = "Home_Tou_Tiao";

    public static final String CLOUD_HOOK_SCRIPT_LIST_INTENT = "cloudHookScriptListIntent";
    public static final String CLOUD_HOOK_UMENG_EVENT = "cloudHookUMengOnEvent";

    /**
     * A key string only; nothing in this class reads or writes it.
     */
    public static final String ANDROID_STATE = "android_state";

}
