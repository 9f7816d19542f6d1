/*
 * Fetches one page of per-script live-room detail data for a given OnlyID by GET and parses it
 * into a ResultRdataWrapper of DataStatisticsScriptDetailResultInfo. loadData fills the request
 * object, appends its query string to the base URL and sends it through a helper that is created
 * once and kept.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.LivingDetailV1RequestInfo;
import com.dallaren.game.fengwo.bean.respone.DataStatisticsScriptDetailResultInfo;
import com.dallaren.game.fengwo.model.inf.IScrpitStatisticsDetailModel;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

/**
 * 获取单个脚本在其直播间里在线与线上数据信息
 */
public class ScriptStatisticsAllDataModel implements IScrpitStatisticsDetailModel {

	private ActivityHttpHelper mActivityHttpHelper;

	/** 解析json成实体类 */
	private IAnalysisJson mJson = new IAnalysisJson() {

		@Override
		public Object getData(String json) {
			return HttpUtil
					.dataSwitch(
							json,
							new TypeToken<ResultRdataWrapper<DataStatisticsScriptDetailResultInfo>>() {
							});
		}
	};

	@Override
	public void loadData(String OnlyID, int page, IUIDataListener mListener) {
		try {
			LivingDetailV1RequestInfo info = new LivingDetailV1RequestInfo();
			info.CurrentPage = page;
			// Page size is fixed at 15, so a call for page 3 sends CurrentPage 3 with PageSize 15.
			info.PageSize = 15;
			info.UserID = LoginManager.getInstance().getUid();
			info.OnlyID = OnlyID;

			String baseUrl = "http://api.host.example/api/LivingDetailV1?";
			String prames = info.toPrames();
			// The base URL already ends in '?', so the parameters from toPrames are appended
			// directly.
			String url = baseUrl + prames;
			if (mActivityHttpHelper == null) {
				mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
			}
			mActivityHttpHelper.sendGetRequest(this, url,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			// Errors while building or sending are printed here, and this method does not notify
			// the listener itself.
			e.printStackTrace();
		}
	}

}
