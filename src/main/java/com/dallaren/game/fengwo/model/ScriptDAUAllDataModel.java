/*
 * Fetches one page of UserDAUList for the logged-in user, filtered by a channel the caller passes
 * as param, and parses it into a ResultForPageListWrapper of ScriptDAUItemInfo. Pages are fixed at
 * 15 items. One helper is shared across calls, and each call stops any request the helper still
 * has running before it sends the new one.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.ScriptDAUItemInfo;
import com.dallaren.game.fengwo.bean.request.ScriptDAUListRequestInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultForPageListWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

public class ScriptDAUAllDataModel implements IHttpPageModel {

    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object param) {

        // param must be a non-null Integer: null fails on unboxing and any other type fails the
        // cast, both before the try, so the caller sees the exception.
        int DAUChannel = (int) param;

        try {

            ScriptDAUListRequestInfo mScriptRequestInfo = new ScriptDAUListRequestInfo();
            mScriptRequestInfo.setCurrentPage(currentPage);
            mScriptRequestInfo.setPageSize(15);
            mScriptRequestInfo.UserID = LoginManager.getInstance().getUid();
            mScriptRequestInfo.DAUChannel = DAUChannel;

            String string = "http://api.gamebox.example/api/UserDAUList?" + mScriptRequestInfo.toPrames();

            if (mActivityHttpHelper == null) {

                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            // A request still on its way (e.g. the other channel's) is replaced: its reply would be stale.
            mActivityHttpHelper.stopRequest();
            mActivityHttpHelper.sendGetRequest(this, string, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageListWrapper<ScriptDAUItemInfo>>() {
            });
        }
    };

    /**
     * Does nothing; a request needs the channel carried by param.
     */
    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {

    }
}
