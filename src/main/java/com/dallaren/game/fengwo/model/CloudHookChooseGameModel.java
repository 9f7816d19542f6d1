/*
 * Fetches the game list for the choose-game screen by POSTing the logged-in user's ID, and parses
 * the reply as ResultWrapper<CloudHookGameListResultInfo>. The helper is created once with the
 * first listener passed and is reused afterwards.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.request.YDLGameRequestInfo;
import com.dallaren.game.fengwo.bean.respone.CloudHookGameListResultInfo;
import com.dallaren.game.fengwo.model.inf.ICloudHookChooseGameModel;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class CloudHookChooseGameModel implements ICloudHookChooseGameModel {

    private ActivityHttpHelper activityHttpHelper;

    private IAnalysisJson analysisJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<CloudHookGameListResultInfo>>() {});
        }
    };

    @Override
    public void requestYDLGame(IUIDataListener mListener) {
        if (activityHttpHelper == null)
            activityHttpHelper = new ActivityHttpHelper(mListener, analysisJson);

        try {
            // The request is built inside the try, so an exception while building it, including
            // reading the user ID, is also caught and only printed.
            YDLGameRequestInfo info = new YDLGameRequestInfo();
            info.UserID = LoginManager.getInstance().getUid();
            String url = "http://api.gamehost.example/fwapp/DefaultPage?";
            // This call uses TIME_OUT4 from MyValues, not TIME_OUT or the post timeout used by the
            // other models.
            activityHttpHelper.sendPostRequest(BaseApplication.getInstance(), url, info.getParams(), MyValues.getInstance().TIME_OUT4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
