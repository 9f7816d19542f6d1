/*
 * Posts an order-list request supplied by the caller and parses the reply into a ResultWrapper of
 * YDLOrderResultInfo. The two-argument loadData sends it through a helper created once and kept.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.YDLOrderRequesInfo;
import com.dallaren.game.fengwo.bean.respone.YDLOrderResultInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

public class YDLCloudOrderListModel implements IHttpModel {
	

	private ActivityHttpHelper activityHttpHelper;
	private IAnalysisJson json = new IAnalysisJson() {
		
		@Override
		public Object getData(String json) {
			
			return HttpUtil.dataSwitch(json,new TypeToken<ResultWrapper<YDLOrderResultInfo>>(){});
		}
		
		
	};
	

	@Override
	public void loadData(IUIDataListener mListener) {
		
	}

	@Override
	public void loadData(IUIDataListener mListener, Object arg) {
		
		// The helper is made before the cast, so it already exists even if the cast then throws.
		if(activityHttpHelper == null){
			activityHttpHelper = new ActivityHttpHelper(mListener, json);
		}
		
		// This cast is outside the try, so a wrong type throws ClassCastException to the caller; a
		// null value fails at getParams inside the try and is printed.
		YDLOrderRequesInfo info = (YDLOrderRequesInfo)arg;
		
		try {
			activityHttpHelper.sendPostRequest(this, "http://api.host.example/Order/OrderList",
					info.getParams(), MyValues.getInstance().getPostTimeOut());
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

}
