/*
 * Deletes an order by POSTing the request's params. It is reached either directly through
 * requestOrderDelete or through loadData(listener, o), which casts o and delegates. The reply goes
 * through HttpUtil.dataSwitch with no payload type given.
 */
package com.dallaren.game.fengwo.model;

import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.CloudHookManageDelRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

public class CloudHookManageDelModel implements IHttpModel{
	private ActivityHttpHelper orderDeleteHelper;
	private IAnalysisJson orderDeleteJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json);
        }
    };
	/**
	 * The one-argument overload sends nothing.
	 */
	@Override
	public void loadData(IUIDataListener mListener) {
		
	}

	@Override
	public void loadData(IUIDataListener mListener, Object o) {
		// o must be a CloudHookManageDelRequestInfo. Any other type throws ClassCastException
		// here, outside the try in requestOrderDelete.
		CloudHookManageDelRequestInfo requestInfo = (CloudHookManageDelRequestInfo) o;
		requestOrderDelete(mListener, requestInfo);
	}
	
	public void requestOrderDelete(IUIDataListener listener, CloudHookManageDelRequestInfo requestInfo) {
		if (orderDeleteHelper == null)
			orderDeleteHelper = new ActivityHttpHelper(listener, orderDeleteJson);
		try {
			// Failures while sending are caught and only printed, and the helper keeps the first
			// listener it was built with.
			orderDeleteHelper.sendPostRequest(this, "http://api.gamehost.example/Order/OrderDelete", requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

}
