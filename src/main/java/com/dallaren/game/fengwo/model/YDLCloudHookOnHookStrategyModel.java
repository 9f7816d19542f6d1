/*
 * Fetches one page of hang-up strategy entries by POST and parses the reply into a
 * ResultRdataWrapper of YDLCloudHookOnHookResponeInfo. loadData lazily builds one
 * ActivityHttpHelper bound to the first listener and to mJson, then sends each page request
 * through it. mJson turns the raw JSON into the typed wrapper handed to the listener.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.appmarket.request.YDLCloudHookOnHookStrategyRequestInfo;
import com.dallaren.game.fengwo.appmarket.respone.YDLCloudHookOnHookResponeInfo;
import com.dallaren.game.fengwo.model.inf.IYDLCloudHookOnHookStrategyModel;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

/**
 * 挂机攻略Model(云挂机数据获取)
 */
public class YDLCloudHookOnHookStrategyModel implements IYDLCloudHookOnHookStrategyModel {

	private ActivityHttpHelper mActivityHttpHelper;

	@Override
	public void loadData(int pageIndex, IUIDataListener mListener) {
		// The helper is created once, so listeners passed on later calls are ignored.
		if (mActivityHttpHelper == null) {
			mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
		}
		try {
			YDLCloudHookOnHookStrategyRequestInfo mInfo = new YDLCloudHookOnHookStrategyRequestInfo();
			mInfo.CurrentPage = pageIndex;
			// The page size is fixed at 10, and pageIndex is passed through unchecked.
			mInfo.PageSize = 10;
			mActivityHttpHelper.sendPostRequest(this, "http://api.portal.example/fwapp/GameStrategy?", mInfo.getParams(),
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This field is initialized at construction, so it is already set when loadData first passes
	 * it to the helper.
	 */
	private IAnalysisJson mJson = new IAnalysisJson() {
		@Override
		public Object getData(String json) {
			return HttpUtil.dataSwitch(json,
					new TypeToken<ResultRdataWrapper<YDLCloudHookOnHookResponeInfo>>() {
					});
		}
	};
}
