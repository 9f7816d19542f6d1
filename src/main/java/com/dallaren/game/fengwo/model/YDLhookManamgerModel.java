/*
 * Posts the current user's ID and name to the order-list endpoint and parses the reply into a
 * ResultWrapper of YDLhookmanagerReselt. requestYDLGame is the one entry point, and its helper is
 * created once with the first listener and reused.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.request.YDLGameRequestInfo;
import com.dallaren.game.fengwo.bean.respone.YDLhookmanagerReselt;
import com.dallaren.game.fengwo.model.inf.ICloudHookChooseGameModel;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class YDLhookManamgerModel implements ICloudHookChooseGameModel{
	

	private ActivityHttpHelper activityHttpHelper;
	private IAnalysisJson json = new IAnalysisJson() {
		
		@Override
		public Object getData(String json) {
			return HttpUtil.dataSwitch(json,
					new TypeToken<ResultWrapper<YDLhookmanagerReselt>>() {
			});
		}
	};

	@Override
	public void requestYDLGame(IUIDataListener mListener) {
		if(activityHttpHelper == null){
			activityHttpHelper = new ActivityHttpHelper(mListener, json);
		}
		
		try {
			YDLGameRequestInfo info = new YDLGameRequestInfo();
			// ID and name are read from LoginManager at call time, so each request reflects the
			// current login.
			info.UserID = LoginManager.getInstance().getUid();
			info.UserName = LoginManager.getInstance().getUserName();
			String baseUrl = "http://api.host.example/fwapp/OrderList?";
			// The application instance, not this model, is passed as the first argument, and
			// TIME_OUT4 is used rather than getPostTimeOut().
			activityHttpHelper.sendPostRequest(
					BaseApplication.getInstance(),
					baseUrl, info.getParams(),
					MyValues.getInstance().TIME_OUT4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
