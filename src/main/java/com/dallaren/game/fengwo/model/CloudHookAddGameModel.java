package com.dallaren.game.fengwo.model;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.request.YDLGameRequestInfo;
import com.dallaren.game.fengwo.bean.respone.CloudHookGameListResultInfo;
import com.dallaren.game.fengwo.model.inf.ICloudHookChooseGameModel;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** Every game that can be cloud-hooked (Game/Games), in rData. */
public class CloudHookAddGameModel implements ICloudHookChooseGameModel {
    private ActivityHttpHelper mHttp;

    @Override
    public void requestYDLGame(IUIDataListener listener) {
        if (mHttp == null) {
            mHttp = new ActivityHttpHelper(listener, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<CloudHookGameListResultInfo>>() {
                    });
                }
            });
        }
        try {
            YDLGameRequestInfo info = new YDLGameRequestInfo();
            info.UserID = LoginManager.getInstance().getUid();
            mHttp.sendPostRequest(BaseApplication.getInstance(), HttpConstants.API_YGJ_YDL_GAMES, info.getParams(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
