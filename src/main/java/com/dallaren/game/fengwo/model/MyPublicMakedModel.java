/*
 * Requests one page of the logged-in user's scripts from MyScriptListV1 and parses the reply into
 * a ResultRdataWrapper of MyPublicMakedResultInfo. The query is a plain BaseIndexRequestInfo
 * holding only page and user id. Building the query, creating the helper and sending all sit in
 * one try, so a failure at any step is printed and the remaining steps are skipped.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.respone.MyPublicMakedResultInfo;
import com.dallaren.game.fengwo.model.inf.IMyPublicMakedModel;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.request.BaseIndexRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class MyPublicMakedModel implements IMyPublicMakedModel {

    /**
     * Does nothing; paging goes through the two-argument overload.
     */
    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object param) {

    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {
        try {
            BaseIndexRequestInfo mMyMakedScriptRequestInfo = new BaseIndexRequestInfo();
            mMyMakedScriptRequestInfo.setCurrentPage(currentPage);
            mMyMakedScriptRequestInfo.setUserID(LoginManager.getInstance().getUid());
            String string = "http://api.gamebox.example/api/MyScriptListV1?" + mMyMakedScriptRequestInfo.toPrames();

            // Made on the first call with that call's listener and parser, then reused for every
            // later page.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mActivityHttpHelper.sendGetRequest(this, string, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<MyPublicMakedResultInfo>>() {
            });
        }
    };
}
