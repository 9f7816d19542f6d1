/*
 * Posts the user ID and a last-read time to the default-page endpoint and parses the reply into a
 * ResultWrapper of CloudHookGameListResultInfo. It shares YDLGameRequestInfo and the
 * ICloudHookChooseGameModel interface with YDLhookManamgerModel, but fills LastReadTime instead of
 * UserName.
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
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class YDLhookviewModel implements ICloudHookChooseGameModel{
	 
	private ActivityHttpHelper activityHttpHelper;
    private IAnalysisJson analysisJson = new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<CloudHookGameListResultInfo>>(){});
            }
    };

	@Override
	public void requestYDLGame(IUIDataListener mListener) {
		// Kept after the first call, together with its first listener.
		if(activityHttpHelper == null){
			activityHttpHelper = new ActivityHttpHelper(mListener, analysisJson);
		}
		
		try {
			YDLGameRequestInfo info = new YDLGameRequestInfo();
			info.UserID = LoginManager.getInstance().getUid();
            // LastReadTime comes from the stored notices.LastTime string, with a fixed timestamp
            // string given as the second argument.
            info.LastReadTime = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");
			String baseUrl = "http://api.host.example/fwapp/DefaultPage?";
			// Sent with the application instance as first argument and TIME_OUT4; exceptions are
			// printed and do not reach the listener from here.
			activityHttpHelper.sendPostRequest(
					BaseApplication.getInstance(),
					baseUrl, info.getParams(),
					MyValues.getInstance().TIME_OUT4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
