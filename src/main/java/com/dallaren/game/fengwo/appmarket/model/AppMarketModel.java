/*
 * Requests a page of the game welfare list for the logged-in user. The user id and name from
 * LoginManager, 10 rows per page and the given page number go into the query string, which is
 * appended to the welfare endpoint.
 */
package com.dallaren.game.fengwo.appmarket.model;

import android.content.Context;

import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.model.inf.IAppMarketModel;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.request.AppMarketRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;

/**
 * Activity的Model
 */
public class AppMarketModel implements IAppMarketModel {

    private ActivityHttpHelper mActivityHttpHelper;
    private IUIDataListener dataListener;
    private IAnalysisJson analysisJson;

    public AppMarketModel(IUIDataListener dataListener, IAnalysisJson analysisJson) {
        this.dataListener = dataListener;
        this.analysisJson = analysisJson;
    }

    /**
     * 获取游戏福利列表
     */
    @Override
    public void sendGetRequest(Context context, int page) {
        // Created on the first call and reused, so the listener and parser from the constructor
        // serve every page.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(dataListener, analysisJson);
        }
        try {
            AppMarketRequestInfo appMarketRequestInfo = new AppMarketRequestInfo();
            appMarketRequestInfo.setUserID(LoginManager.getInstance().getUid());
            appMarketRequestInfo.setUserName(LoginManager.getInstance().getUserName());
            appMarketRequestInfo.setPageSize(10);
            // The page number is passed through unchanged; which number counts as first is up to
            // the caller.
            appMarketRequestInfo.setCurrentPage(page);
            String url = HttpConstants.GET_GAME_WELFARE + appMarketRequestInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(context, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and the listener is not called from here.
            e.printStackTrace();
        }
    }

}
