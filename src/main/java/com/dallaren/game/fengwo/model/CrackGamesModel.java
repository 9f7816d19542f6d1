/*
 * Loads one page of games as ResultForPageWrapper<CrackGameInfo[]>, sending the page number in a
 * GET query built by PageRequestInfo. Only loadData(page, listener) sends a request; the overload
 * taking an extra Object is empty.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.CrackGameInfo;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.request.PageRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

public class CrackGamesModel implements IHttpPageModel{

    private ActivityHttpHelper mActivityHttpHelper;
	
    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json,new TypeToken<ResultForPageWrapper<CrackGameInfo[]>>(){});
        }
    };
    
    /**
     * This overload ignores all of its arguments and sends nothing.
     */
    @Override
    public void loadData(int page, IUIDataListener mListener, Object o) {

    }

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        // The page argument goes straight into the request, so loadData(3, l) asks for page 3. No
        // range check is done here.
        PageRequestInfo pageRequestInfo = new PageRequestInfo();
        pageRequestInfo.setCurrentPage(page);
        // The same helper serves every page, so the listener from the first page load is the one
        // the helper was built with for all later pages.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, json);
        }
        try {
            mActivityHttpHelper.sendGetRequest(this, "http://api.gamehost.example/api/CrackGames?" + pageRequestInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
