package com.dallaren.game.manager;

import android.content.Context;

import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.model.request.SearchRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;

import java.net.URLEncoder;
import java.util.Date;

/** Usage records (数据埋点) sent to the data-bury endpoint: app start and exit (RJQD), searches (SSLS); replies are ignored. */
public class ShuJuMaiDianManager {
    private static final ShuJuMaiDianManager INSTANCE = new ShuJuMaiDianManager();
    private final ActivityHttpHelper mHelper = ActivityHttpHelper.ignoringReplies();

    public static ShuJuMaiDianManager getInstance() {
        return INSTANCE;
    }

    /** Records the app's start. */
    public void initHttpRequest(Context context) {
        ShuJuMaiDian_RJQD(context, 1);
    }

    /** state: 1 the app started, 0 the user left it. */
    public void ShuJuMaiDian_RJQD(Context context, int state) {
        send("RJQD", "&State=" + state);
    }

    /** A search: its key and page, the number of results and how long the answer took (ms). */
    public void ShuJuMaiDian_SSLS(Context context, int result, SearchRequestInfo info, Date start) {
        if (info == null || start == null) return;
        try {
            send("SSLS", "&Key=" + URLEncoder.encode(String.valueOf(info.SearchKey), "UTF-8") + "&Page=" + info.CurrentPage
                    + "&Result=" + result + "&Duration=" + (System.currentTimeMillis() - start.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void send(String type, String args) {
        try {
            mHelper.sendGetRequest(this, HttpConstants.API_GETDATABURY + new BaseRequestInfo().toPrames()
                    + "&UserID=" + LoginManager.getInstance().getUid() + "&Type=" + type + args, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
