/*
 * Requests the logged-in user's UserDAU summary and parses it into a ResultWrapper of
 * ScriptDAUInfo. The user id is the only query field set. The helper is created once and reused
 * with its first listener, and the overload with an argument does nothing.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.ScriptDAUInfo;
import com.dallaren.game.fengwo.bean.request.ScriptDAUInfoRequestInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

public class ScriptDAUInfoModel implements IHttpModel {
    private ActivityHttpHelper activityHttpHelper;
    /**
     * Parser handed to the helper; the TypeToken keeps the generic ScriptDAUInfo type for
     * HttpUtil.dataSwitch.
     */
    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<ScriptDAUInfo>>() {
            });
        }
    };

    @Override
    public void loadData(IUIDataListener mListener) {

        // Read on each call rather than stored, so switching accounts changes the next request.
        long UserID = LoginManager.getInstance().getUid();
        ScriptDAUInfoRequestInfo requestInfo = new ScriptDAUInfoRequestInfo();
        requestInfo.UserID = UserID;

        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener, json);
        }
        try {

            activityHttpHelper.sendGetRequest(this, "http://api.gamebox.example/api/UserDAU?" + requestInfo.toPrames(), MyValues.getInstance().TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(IUIDataListener mListener, Object arg) {

    }
}
