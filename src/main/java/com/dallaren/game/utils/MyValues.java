package com.dallaren.game.utils;

import com.dallaren.game.fengwo.pxkj.tools.constans.FileConfig;
import com.dallaren.game.fengwo.pxkj.tools.constans.ReceiveConstans;

/** App-wide values: request timeouts, intent/pref/broadcast keys, ad object types, script paths. */
public class MyValues {
    private static final MyValues INSTANCE = new MyValues();

    public static final String SCRIPT_FILE_PATH = FileConfig.SCRIPT_FILE_PATH;
    public static final String SCRIPT_UICONFIG_PATH = FileConfig.SCRIPT_UICONFIG_PATH;
    /** Largest message id seen (from a push), 0 if none. */
    public static int msg_notification_id;

    public final int TIME_OUT = 30000;
    public final int TIME_OUT4 = 40000;

    public final String TOPIC_TO_HTML5_INTENT = "TOPIC_TO_HTML5_INTENT";
    public final String TO_AD_FROM_WHERE = "TO_AD_FROM_WHERE";
    public final String WHERE_TO_REDPAGE = "WHERE_TO_REDPAGE";
    public final String INSTALL_APP_RESULT = "com.dallaren.game.INSTALL_APP_RESULT";
    public final String INSTALL_APP_RESULT_DEMO = "INSTALL_APP_RESULT_DEMO";
    public final String INDEX_EXIT_USER_RECEIVER = "com.dallaren.game.INDEX_EXIT_USER_RECEIVER";
    public final String UPLOAD_PROGRESS = ReceiveConstans.UPLOAD_PROGRESS;
    // SharedPreferences keys
    public final String GET_App_below = "GET_App_below";
    public final String Get_YDL = "Get_YDL";
    public final String SHOW_HELT = "SHOW_HELT";
    public final String HELE_URL = "help_url";
    public final String USER_LOGIN_NAME = "USER_LOGIN_NAME";
    public final String VISITOR_ONLY_KEY = "VISITOR_ONLY_KEY";
    public final String DEFAULT_HELP_URL = "http://help.example/text32.html";
    // AdObject values of an ad
    public final int AD_TO_TOPIC_TEM = 1;
    public final int AD_TO_RED_PACKET = 2;
    public final int AD_TO_OUT_OF_BROWSER = 3;
    public final int AD_TO_TOPIC_PACKET = 4;
    public final int AD_TO_TOPIC_ACT = 5;

    public static MyValues getInstance() {
        return INSTANCE;
    }

    public int getPostTimeOut() {
        return TIME_OUT;
    }
}
