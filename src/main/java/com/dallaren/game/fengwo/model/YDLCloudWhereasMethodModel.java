/*
 * Loads the hook modes for a request by POST and parses them into a ResultWrapper that holds a
 * List of YDLHookModeInfo. loadData casts its argument and passes it to hookModeRequest, which
 * keeps one helper across calls.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.YDLHookModeInfo;
import com.dallaren.game.fengwo.bean.request.YDLHookModeRequestInfo;
import com.dallaren.game.fengwo.model.inf.ICloudWhereasMethodModel;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

import java.util.List;

/**
 * 获取挂机模式
 * 
 * 
 */
public class YDLCloudWhereasMethodModel implements ICloudWhereasMethodModel {

	private ActivityHttpHelper mActivityHttpHelper;

	private IAnalysisJson json = new IAnalysisJson() {

		@Override
		public Object getData(String json) {
			// The TypeToken subclass keeps the nested List<YDLHookModeInfo> type at runtime, so
			// dataSwitch receives the element type.
			return HttpUtil.dataSwitch(json,
					new TypeToken<ResultWrapper<List<YDLHookModeInfo>>>() {
					});
		}
	};

	@Override
	public void loadData(IUIDataListener mListener) {

	}

	@Override
	public void loadData(IUIDataListener mListener, Object object) {

		// The cast is outside any try, so a wrong type throws to the caller; null fails at
		// getParams inside the try and is printed.
		hookModeRequest(mListener, (YDLHookModeRequestInfo) object);

	}

	/**
	 * 请求挂机模式
	 */
	private void hookModeRequest(IUIDataListener mListener,
			YDLHookModeRequestInfo mInfo) {
		// The first listener is kept, and later listeners are not attached.
		if (mActivityHttpHelper == null) {
			mActivityHttpHelper = new ActivityHttpHelper(mListener, json);
		}

		try {
			mActivityHttpHelper.sendPostRequest(this, "http://api.host.example/Game/HookMode",
					mInfo.getParams(), MyValues.getInstance().getPostTimeOut());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
