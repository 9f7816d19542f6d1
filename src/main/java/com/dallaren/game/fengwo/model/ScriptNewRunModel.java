/*
 * Requests one page of the logged-in user's list with a GET and hands the raw JSON to mJson, which
 * parses it into a paged wrapper of TwitterInfo items for the listener. loadData builds the query
 * from the page number and the current user ID, then sends it through a helper that is created on
 * the first call and reused afterwards.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.model.inf.IScripttNewRunModel;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.TwitterInfo;
import com.dallaren.game.model.request.BaseIndexRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

/**
 * 近期脚本
 * 
 */
public class ScriptNewRunModel implements IScripttNewRunModel{
	
	private ActivityHttpHelper mActivityHttpHelper;
	/** 解析json成实体类 */
	private IAnalysisJson mJson= new IAnalysisJson() {
		
		@Override
		public Object getData(String json) {
			// The anonymous TypeToken subclass keeps the full generic type
			// ResultForPageWrapper<TwitterInfo[]> at runtime, so dataSwitch receives it intact.
			return HttpUtil
					.dataSwitch(
							json,
							new TypeToken<ResultForPageWrapper<TwitterInfo[]>>() {
							});
		}
	};

	@Override
	public void loadData(int page, IUIDataListener mListener, Object arg) {

	}

	@Override
	public void loadData(int page, IUIDataListener mListener) {
		try {
			String baseUrl = "http://api.host.example/api/MyFavoriteListV5?";
			BaseIndexRequestInfo scriptlogininfo = new BaseIndexRequestInfo();
			scriptlogininfo.setCurrentPage(page);
			// The user ID is read at call time, so a page requested after a login change carries
			// the new ID.
			scriptlogininfo.setUserID(LoginManager.getInstance().getUid());
			String prames = scriptlogininfo.toPrames();
			String url = baseUrl + prames;
			// Built once, with the first listener; later calls reuse it, so the listener passed to
			// them is not attached again.
			if (mActivityHttpHelper == null) {
				mActivityHttpHelper = new ActivityHttpHelper(
						mListener, mJson);
			}
			mActivityHttpHelper.sendGetRequest(this, url,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
