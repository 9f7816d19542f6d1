/*
 * Loads history detail records by GET, taking a ready-made ScriptDAUDetailListRequestInfo from the
 * caller as arg and parsing the reply into a ResultRdataWrapper of ScriptDAUDetailListInfo. The
 * two-argument loadData builds the URL and sends it through a helper kept after its first use.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.ScriptDAUDetailListInfo;
import com.dallaren.game.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

/**
 * 查看历史在线直播流水信息
 */
public class ScriptStatisticsDetailModel implements IHttpModel {

	private ActivityHttpHelper activityHttpHelper;
	
	private IAnalysisJson mJson = new IAnalysisJson() {
		
		@Override
		public  Object getData(String json) {
			return  HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<ScriptDAUDetailListInfo>>(){});
		}
	
		};
	
	@Override
	public void loadData(IUIDataListener mListener,Object arg) {
		
		// The cast sits outside the try, so an arg of another type throws ClassCastException to
		// the caller, while a null arg fails inside the try at toPrames and is only printed.
		ScriptDAUDetailListRequestInfo requestInfo = (ScriptDAUDetailListRequestInfo)arg;
		try {
			String baseUrl = "http://api.host.example/api/UserDAUDetail?";
			String prames = requestInfo.toPrames();
			String url = baseUrl + prames;
			// Made on first use and kept with its first listener and parser.
			if (activityHttpHelper == null) {
				activityHttpHelper = new ActivityHttpHelper(mListener,mJson);
			}
			activityHttpHelper.sendGetRequest(this, url,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void loadData(IUIDataListener mListener) {
		
	}

}
