/*
 * Requests one game's details. The game id fixed at construction goes into the request's query
 * string, which is appended to the detail endpoint. The request is sent through an
 * ActivityHttpHelper that reports to the listener and parses with the given parser.
 */
package com.dallaren.game.fengwo.appmarket.model;

import android.content.Context;

import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.appmarket.inf.IAppMarketGameDetailModel;
import com.dallaren.game.fengwo.appmarket.request.AppMarketGameDetailRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;

/**
 * Activity的Model
 */
public class AppMarketGameDetailModel implements IAppMarketGameDetailModel {

    private ActivityHttpHelper mActivityHttpHelper;
    private IUIDataListener mDataListener;
    private IAnalysisJson mAnalysisJson;

    /**
     * 游戏ID
     */
    private int mGameId;

    public AppMarketGameDetailModel(IUIDataListener dataListener, IAnalysisJson analysisJson, int gameId) {
        mDataListener = dataListener;
        mAnalysisJson = analysisJson;
        mGameId = gameId;
    }

    /**
     * 获取游戏详情
     */
    @Override
    public void sendGetRequest(Context context) {
        // The helper is built on the first call and reused, so repeated loads share it.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mDataListener, mAnalysisJson);
        }
        try {
            AppMarketGameDetailRequestInfo appMarketGameDetailRequestInfo = new AppMarketGameDetailRequestInfo();
            appMarketGameDetailRequestInfo.GameId = mGameId;
            String url = HttpConstants.FL_GAMES_INFO + appMarketGameDetailRequestInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(context, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // Any exception while building or sending the request is printed and swallowed, and
            // this method reports nothing to the listener.
            e.printStackTrace();
        }
    }

}
