/*
 * Loads a page of a game list for an ad entry, choosing the endpoint from the entry's Command.
 * "YXZT" requests topic games with CommandArgs read as a numeric topic id. "YXFL" requests
 * category games with CommandArgs as the first category id. Both ask for 20 rows per page and send
 * through one shared helper, whose replies parse into a ResultWrapper of
 * AppMarketListResponseInfo.
 */
package com.dallaren.game.fengwo.appmarket.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.AppMarketListResponseInfo;
import com.dallaren.game.fengwo.bean.FLCategoryGamesRequestInfo;
import com.dallaren.game.fengwo.bean.FLTopicGamesRequestInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class AppMarketListModel {

    private ActivityHttpHelper mFLCategoryGamesHttpHelper;

    /**
     * Parser handed to the helper; it turns each reply body into the typed wrapper through
     * HttpUtil.dataSwitch.
     */
    private IAnalysisJson mTodayNewServerJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<AppMarketListResponseInfo>>() {
            });
        }
    };

    public void loadDataByCommand(IUIDataListener mListener, int currentPage, AdBaseInfo adBaseInfo) {
        // The first call fixes the helper, and with it the listener; listeners passed in later
        // calls are not used.
        if (mFLCategoryGamesHttpHelper == null) {
            mFLCategoryGamesHttpHelper = new ActivityHttpHelper(mListener, mTodayNewServerJson);
        }
        // A null ad info, or any command other than the two below, sends no request and so
        // produces no callback.
        if (adBaseInfo != null) {
            String requestUrl;
            String command = adBaseInfo.Command;
            String commandArgs = adBaseInfo.CommandArgs;
            if ("YXZT".equals(command)) {
                requestUrl = "http://app.gamemarket.example/api/FLSTopicsGames?";
                // For example, CommandArgs "12" gives STID 12 and a request for page currentPage
                // with 20 rows.
                sendWGZTRequest(currentPage, requestUrl, Long.valueOf(commandArgs));
            } else if ("YXFL".equals(command)) {
                requestUrl = "http://app.gamemarket.example/api/FLCategoryGames?";
                sendWGFLRequest(currentPage, requestUrl, commandArgs);
            }
        }
    }

    private void sendWGZTRequest(int currentPage, String requestUrl, long STID) {
        try {
            FLTopicGamesRequestInfo topicGamesRequestInfo = new FLTopicGamesRequestInfo();
            topicGamesRequestInfo.CurrentPage = currentPage;
            topicGamesRequestInfo.PageSize = 20;
            topicGamesRequestInfo.STID = STID;
            mFLCategoryGamesHttpHelper.sendGetRequest(BaseApplication.getInstance(), requestUrl + topicGamesRequestInfo.toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // Failures while building or sending the request are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    private void sendWGFLRequest(int currentPage, String requestUrl, String FirstCategoryID) {
        try {
            FLCategoryGamesRequestInfo flcategoryGamesRequestInfo = new FLCategoryGamesRequestInfo();
            flcategoryGamesRequestInfo.CurrentPage = currentPage;
            flcategoryGamesRequestInfo.PageSize = 20;
            flcategoryGamesRequestInfo.FirstCategoryID = FirstCategoryID;
            flcategoryGamesRequestInfo.SecondCategoryID = "-1";
            mFLCategoryGamesHttpHelper.sendGetRequest(BaseApplication.getInstance(), requestUrl + flcategoryGamesRequestInfo.toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
