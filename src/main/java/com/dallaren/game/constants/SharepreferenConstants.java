/*
 * Holds the string names of storage files and of the entries within them, used for cached lists,
 * settings, hint flags and counters. Each field is a compile-time string constant, so a value
 * stored and read later is only found when both sides use the same constant. Changing a value
 * leaves data already saved under the old string unreachable.
 */
package com.dallaren.game.constants;

public class SharepreferenConstants {
    /**
     * 水印文件名称
     */
    public final static String DATA_FILE = "data_file";

    /***
     * 首页列表数据缓存
     */
    public final static String INDEXLIST_CACHE_DATA_NODE = "indexlist_cache_data_node";

    /***
     * 搜索数据缓存
     */
    public final static String SEARCH_CACHE_DATA_NODE = "search_cache_data_node";

    /**** 边数缓存 */
    public final static String SHARE_FILE_NAME_FOR_WELCOME_FILE = "SHARE_FILE_NAME_FOR_WELCOME_FILE";
    // 欢迎播放数据
    public final static String SHARE_FILE_NAME_FOR_WELCOME_FILE_NODE = "SHARE_FILE_NAME_FOR_WELCOME_FILE_NODE";


    /***
     * 首页最新数据
     */
    public final static String NEW_PRO_DATA_NODE = "new_pro_data_node";


    /**
     * 用户信息
     */
    public final static String USER_INFO_NODE = "user_Info";

    /**
     * 批量辅助 List<GMGameInfo> 批量辅助列表
     */
    public final static String AUTO_PLAY_GAMES_LIST_FILE = "autoPlayGamesListFile";
    /**
     * The FILE and NODE strings here are different values; passing one where the other is expected
     * reads a different place and finds nothing.
     */
    public final static String AUTO_PLAY_GAMES_LIST_NODE = "autoPlayGamesListNode";

    /**
     * 清理缓存
     */
    public final static String DEL_CACHE_NODE = "del_cache_node";

    /**
     * 游戏分享
     */
    public final static String SHARE_NAME_FILE = "share_name_file";

    /**
     * AD INFO
     */
    public final static String AD_INFO_NODE = "AD_INFO_NODE";

    /**
     * WXCFG
     */
    public final static String WX_CFG_FILE = "WX_CFG_FILE";

    /**
     * The FILE value and this INFO value differ only by suffix, so a mix-up still compiles and
     * silently misses the stored data.
     */
    public final static String WX_CFG_INFO = "WX_CFG_INFO";

    public final static String HOT_SEARCH_WORLD = "HOT_SEARCH_WORLD";

    //浮层权限文件
    public final static String FLOAT_SET_FILE = "float_set_file";
    //华为CTS第一次提示点击开启
    public final static String FLOAT_HUAWEI_OPEN_HINT_NODE = "float_huawei_open_hint_node";

    //魅族CTS第一次提示点击开启
    public final static String FLOAT_MEIZU_OPEN_HINT_NODE = "float_meizu_open_hint_node";

    //小米CTS第一次提示点击开启
    public final static String FLOAT_XIAOMI_OPEN_HINT_NODE = "float_xiaomi_open_hint_node";

    // 点击权限提示
    public final static String FLOAT_PERMISSION_TIPS_KEY = "float_permission_tips_key";

    // 像素酷家配置 横屏竖屏
    public final static String PXKJ_SCREEN_CONFIG_KEY = "pxkj_screen_config_key";
    /**
     * Width and height are kept under keys separate from PXKJ_SCREEN_CONFIG_KEY, so each can be
     * read or cleared on its own.
     */
    public final static String PXKJ_SCREEN_WIDTH_KEY = "pxkj_screen_width_key";
    public final static String PXKJ_SCREEN_HEIGHT_KEY = "pxkj_screen_height_key";

    public final static String CS_AUTO_CLEAR_MEMORY = "CS_AUTO_CLEAR_MEMORY";

    /**
     * The stored string is TOU_TIAO_LOCAL_DATA, with an underscore the field name lacks; code that
     * reads old data by a typed literal must use the value.
     */
    public final static String TOUTIAO_LOCAL_DATA = "TOU_TIAO_LOCAL_DATA";

    // 脚本话题 收藏 需要本地存储 hot_key 是 排序key new是最新 hot是最热
    public final static String SCRIC_HOT_KEY = "script_hot_key";

    /****
     * 话题缓存文件
     */
    public final static String TOPICINFO_CACHE_FILE = "topicinfo_cache_file";
    /**
     * Four entries share the TOPICINFO prefix: cache, local cache, version and local hidden cache;
     * each value is distinct, so they never overwrite one another.
     */
    public final static String TOPICINFO_CACHE_NODE = "topicinfo_cache_node";
    public final static String TOPICINFO_LOCAL_CACHE_NODE = "topicinfo_local_cache_node";
    public final static String TOPICINFO_VERSION_NODE = "topicinfo_version_node";
    public final static String TOPICINFO_LOCAL_HIDE_CACHE_NODE = "topicinfo_local_hide_cache_node";
    // 启动统计
    public final static String START_APP_NUMS = "start_app_nums";

    // 缓存 hook 脚本信息
    public final static String CLOUD_HOOK_SCRIPT_INFO_FILE = "cloudHookScriptInfoFile";
    public final static String CLOUD_HOOK_SCRIPT_INFO_NODE = "cloudHookScriptInfoNode";

    public static final String CLOUD_HOOK_ALREADY_HAS = "cloudHookAlreadyHas";

    /**
     * The value adds _BY_IP to the field name, so saved entries are found under
     * CURRENT_PROVINCE_BY_IP.
     */
    public static final String CURRENT_PROVINCE = "CURRENT_PROVINCE_BY_IP";

    public static final String CLOUD_HOOK_TIP_HINT = "cloudHookTipHint";//每次都提示挂机宝开启悬浮窗

    public static final String CHOOSE_FILTER_POSITION = "choose_filter_position";

    public static final String SHARE_SCRIPT_FILE = "share_script_file";

    public static final String HOOK_USER_INFO = "hook_user_info";

    /**
     * Four separate voucher keys; GAME_VOUCHER_ACTIVITY_EXIST holds the value
     * "gameVoucherListActivityExist" although its field name lacks LIST.
     */
    public static final String GAME_VOUCHER_BATCH_ID = "gameVoucherBatchId";
    public static final String GAME_VOUCHER_BATCH_ID_FOR_REQUEST = "gameVoucherBatchIdForRequest";
    public static final String GAME_VOUCHER_DETAIL_ACTIVITY_EXIST = "gameVoucherDetailActivityExist";
    public static final String GAME_VOUCHER_ACTIVITY_EXIST = "gameVoucherListActivityExist";

    // 记录动图用户喜欢列表
    public static final String SAVE_LIKES_INFO = "save_likes_info";
    // 记录动图用户喜欢列表当前点击时间
    public static final String SAVE_LIKES_INFO_CURRENT_TIME = "save_likes_info_current_time";

    // 分享安装广告成功 下次启动保存分享到广告
    public static final String SHARE_AD_FILE = "SHARE_AD_FILE";
    /**
     * The entry name is lower case while the SHARE_AD_FILE value is upper case; the strings are
     * matched exactly, so case matters.
     */
    public static final String SAVE_NEW_AD_LIST = "save_new_ad_list";

    /**
     * 挂机宝
     */
    public static final String LEVELING_GAME_OPENED_LIST_FILE = "levelingGameOpenedListFile";
    public static final String LEVELING_GAME_OPENED_LIST_NODE = "levelingGameOpenedListNode";

    public final static String YDL_BULLENTIN_ID_KEY = "ydl_bullentin_id_key";
    public final static String YDL_VISUALIZATION_KNOW = "ydl_visualization_know";

    // 脚本制作下添加气泡引导
    public final static String SEARCH_BUBBLE_SHOW = "search_bubble_show";
    public static final String CURRENT_WELCOME_INFO = "current_welcome_info";
    // 游挂助手切换接口IP
    public static final String YOURS_HELP_TOAST = "YOURS_HELP_TOAST";
    /**
     * The FIRST_SHOW key is the toast key plus a suffix, two separate entries rather than one
     * value.
     */
    public static final String YOURS_HELP_TOAST_FIRST_SHOW = "YOURS_HELP_TOAST_FIRST_SHOW";
    // 游挂助手底部菜单_前缀（后面带游戏ID）
    public final static String BOTTOM_TAB_MENU_INFO = "bottom_tab_menu_info_";

    // VIP 到期提醒最近日期
    public static final String VIP_EXPIRE_WARN_RECENT_DATE = "vipExpireWarnRecentDate";
}
