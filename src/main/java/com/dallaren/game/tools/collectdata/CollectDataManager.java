package com.dallaren.game.tools.collectdata;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.cyjh.util.PackageUtil;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.tools.collectdata.bean.CollectReserveGameInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** Reports usage events (name, id, event code) to the app's statistics endpoints; replies are ignored. */
public class CollectDataManager {
    private static final CollectDataManager INSTANCE = new CollectDataManager();
    private final ActivityHttpHelper mHelper = ActivityHttpHelper.ignoringReplies();

    public static CollectDataManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String name, String id, String code) {
        try {
            String url = HttpConstants.API_COLLECT_DATA + new BaseRequestInfo().toPrames()
                    + "&UserID=" + LoginManager.getInstance().getUid()
                    + "&Name=" + URLEncoder.encode(String.valueOf(name), "UTF-8")
                    + "&ID=" + URLEncoder.encode(String.valueOf(id), "UTF-8")
                    + "&Code=" + code
                    + "&Guid=" + (CollectDataConstant.GUID == null ? "" : CollectDataConstant.GUID);
            mHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestGetReservationGames(Context context, CollectReserveGameInfo info, String code) {
        onEvent(context, info.GameName, info.GameId, code);
    }

    /** Sends the packages of the user's installed apps. */
    public void requestPhoneInstallApp(Context context) {
        StringBuilder apps = new StringBuilder();
        for (PackageInfo p : PackageUtil.getUserApp(context)) {
            apps.append(apps.length() == 0 ? "" : ",").append(p.packageName);
        }
        try {
            Map<String, String> params = new HashMap<>();
            params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
            params.put("Apps", apps.toString());
            mHelper.sendPostRequest(this, HttpConstants.GET_USER_APP + new BaseRequestInfo().toPrames(), params, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
