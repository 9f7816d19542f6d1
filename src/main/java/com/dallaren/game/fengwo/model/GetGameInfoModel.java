/*
 * Looks up one game by id through the GetGameInfo endpoint and parses the reply as a
 * ResultForPageWrapper of CrackGameInfo. It implements no model interface: callers invoke
 * getGameInfoRequest directly and pass a Context, which goes where the other models pass
 * themselves as the request's first argument.
 */
package com.dallaren.game.fengwo.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.CrackGameInfo;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.request.GetGameInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class GetGameInfoModel {
    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageWrapper<CrackGameInfo>>() {
            });
        }
    };
    private ActivityHttpHelper activityHttpHelper;

    public void getGameInfoRequest(Context context, IUIDataListener listener, long gameID) {
        if (activityHttpHelper == null) {
            // Created lazily and reused, so the listener given on the first call stays attached to
            // the helper for later lookups.
            activityHttpHelper = new ActivityHttpHelper(listener, json);
        }
        try {
            GetGameInfo getGameInfo = new GetGameInfo();
            getGameInfo.GameID = gameID;
            activityHttpHelper.sendGetRequest(context, "http://api.gamebox.example/api/GetGameInfo?" + getGameInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
