/*
 * Runs keyword searches and hot-keyword lookups by GET and records statistics for the last search.
 * Searches reuse one SearchRequestInfo and a helper that parses into SearchResultTotalInfo. Hot
 * keys use a separate helper that parses into HotWorldResultInfo, so neither request replaces the
 * other's parser or listener. loadData stamps requestTime just before sending, and shuJuMaiDian
 * later passes that request object and time along with a result code, so it belongs after a
 * search.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.model.inf.ISearchModel;
import com.dallaren.game.manager.ShuJuMaiDianManager;
import com.dallaren.game.model.HotWorldResultInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.SearchResultTotalInfo;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.model.request.SearchRequestInfo;
import com.dallaren.game.model.request.StatisticsuInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

import java.util.Date;

/**
 * 搜索Model
 * 
 * 
 */
public class SearchModel implements ISearchModel {

    private ActivityHttpHelper mActivityHttpHelper;
    private ActivityHttpHelper mHotKeyActivityHttpHelper;

    // 统计信息
    private SearchRequestInfo mRequestInfo;
    /**
     * Set in loadData right before each search is sent, and null until the first search.
     */
    private Date requestTime;

    private IAnalysisJson mHotKeyJson = new IAnalysisJson() {

        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<HotWorldResultInfo>>() {
            });
        }
    };

    /** 解析json成实体类 */
    private IAnalysisJson mJson = new IAnalysisJson() {

        @Override
        public  Object getData(String json) {
            return  HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<SearchResultTotalInfo>>(){});
        }
    };

    @Override
    public void loadData(int page, IUIDataListener mListener, Object arg) {
        try {
            // Kept across calls: the key and page are overwritten each time, so it holds the
            // latest search for the statistics report.
            if (mRequestInfo == null) {
                mRequestInfo = new SearchRequestInfo();
            }
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mRequestInfo.setSearchKey((String) arg);
            mRequestInfo.setCurrentPage(page);
            String baseUrl = "http://api.host.example/api/SearchV7?";
            String prames = mRequestInfo.toPrames();
            // Fixed statistics parameters are appended after the search parameters; the three
            // numbers are passed as they stand.
            String statprams = new StatisticsuInfo(1, 1002, 100201).toPrames();
            String url = baseUrl + prames + statprams;
            requestTime = new Date();// 用于开始时间
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        // Searches with an empty key for the given page, through the same path as a keyed search.
        loadData(page, mListener, "");
    }

    @Override
    public void loadDataHotKey(IUIDataListener mListener) {
        try {

            // The hot-key request carries only the base parameters from a fresh BaseRequestInfo.
            BaseRequestInfo requestInfo = new BaseRequestInfo();
            String prames = requestInfo.toPrames();
            String baseUrl = "http://api.host.example/api/GetSearchKey?";// 热门搜索
            String url = baseUrl + prames;
            if (mHotKeyActivityHttpHelper == null) {
                mHotKeyActivityHttpHelper = new ActivityHttpHelper(mListener, mHotKeyJson);
            }
            mHotKeyActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shuJuMaiDian(int e_Result) {
        // If no search has run yet, mRequestInfo and requestTime are still null and are passed on
        // as null.
        ShuJuMaiDianManager.getInstance().ShuJuMaiDian_SSLS(BaseApplication.getInstance(), e_Result, mRequestInfo, requestTime);
    }
}
