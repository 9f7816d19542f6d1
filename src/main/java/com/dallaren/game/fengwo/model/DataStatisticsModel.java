/*
 * Requests one page of YesterdayLivingV6 data for the logged-in user and hands the reply, parsed
 * as a ResultRdataWrapper of DataStatisticsResultInfo, to the listener through an
 * ActivityHttpHelper. The helper is built on the first page call and then kept, so its listener
 * and parser stay the ones from that call. The three-argument overload does nothing.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.YesterdayLivingV6RequestInfo;
import com.dallaren.game.fengwo.bean.respone.DataStatisticsResultInfo;
import com.dallaren.game.fengwo.model.inf.IDataStatisticsModel;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class DataStatisticsModel implements IDataStatisticsModel {
    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object param) {

    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {

        YesterdayLivingV6RequestInfo mYesterdayLivingV6RequestInfo = new YesterdayLivingV6RequestInfo();
        mYesterdayLivingV6RequestInfo.CurrentPage = currentPage;
        mYesterdayLivingV6RequestInfo.UserID = LoginManager.getInstance().getUid();
        // Page size is fixed at 15; callers choose only the page number.
        mYesterdayLivingV6RequestInfo.PageSize = 15;
        if (mActivityHttpHelper == null) {

            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }

        try {
            mActivityHttpHelper.sendGetRequest(this, "http://api.gamebox.example/api/YesterdayLivingV6?" + mYesterdayLivingV6RequestInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * Parser handed to the helper; the anonymous TypeToken subclass keeps the generic wrapper
     * type, which erasure would otherwise lose, so HttpUtil.dataSwitch can build the nested bean.
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<DataStatisticsResultInfo>>() {
            });
        }
    };
}
