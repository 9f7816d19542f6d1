/*
 * Posts a YDLChannelsRequestInfo to the channel endpoint and parses the reply into a ResultWrapper
 * of ChannelsV2Info. loadData logs the call, casts its argument and hands off to requestChannel,
 * which sends with the post timeout.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.YDLChannelsRequestInfo;
import com.dallaren.game.fengwo.bean.respone.ChannelsV2Info;
import com.dallaren.game.fengwo.ui.view.cloudhook.YDLCloudHookChooseGameChannelView;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

/**
 * 云挂机游戏渠道Model
 * 
 * 
 */
public class YDLCloudHookChooseGameChannelModel implements IHttpModel {

	private ActivityHttpHelper mHttpHelper;
	/** 解析json成实体类 */
	private IAnalysisJson mJson = new IAnalysisJson() {

		@Override
		public Object getData(String json) {
			return HttpUtil.dataSwitch(json,
					new TypeToken<ResultWrapper<ChannelsV2Info>>() {
					});
		}
	};

	@Override
	public void loadData(IUIDataListener mListener) {

	}

	@Override
	public void loadData(IUIDataListener mListener, Object object) {
		// The log tag is the view class's simple name rather than this model's.
		CLog.i(YDLCloudHookChooseGameChannelView.class.getSimpleName(), "YDLCloudHookChooseGameChannelView() - loadData");
		// The cast is outside any try, so a wrong type throws to the caller; a null value fails
		// later at getParams inside the try and is only printed.
		requestChannel(mListener, (YDLChannelsRequestInfo) object);
	}

	/**
	 * 请求游戏多渠道信息
	 */
	private void requestChannel(IUIDataListener mListener,
			YDLChannelsRequestInfo requestInfo) {

		// A new helper is made on every request, so each call reports to the listener passed with
		// it, unlike the models that keep their first helper.
		mHttpHelper = new ActivityHttpHelper(mListener, mJson);
		try {
			mHttpHelper.sendPostRequest(this,
					"http://api.host.example/Game/ChannelsV2", requestInfo.getParams(),
					MyValues.getInstance().getPostTimeOut());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
