/*
 * Fetches the activity and strategy ad list by POST and parses it into a ResultRdataWrapper of
 * YDLCloudHookSplendidAdResponeInfo. loadData fills a paging request and sends it through a helper
 * created on the first call and kept.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.appmarket.request.YDLCloudHookOnHookStrategyRequestInfo;
import com.dallaren.game.fengwo.appmarket.respone.YDLCloudHookSplendidAdResponeInfo;
import com.dallaren.game.fengwo.model.inf.IYDLCloudHookSplendidAdModel;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

/**
 * 云挂机获取活动攻略广告
 * 
 * 
 */
public class YDLCloudHookSplendidAdModel implements IYDLCloudHookSplendidAdModel {

    /** 请求服务器的工具类 */
    private ActivityHttpHelper mActivityHttpHelper;

    /** 解析json成实体类 */
    private IAnalysisJson mJson = new IAnalysisJson() {

        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<YDLCloudHookSplendidAdResponeInfo>>() {
            });
        }
    };

    @Override
    public void loadData(int page, IUIDataListener mListener) {

        // Created outside the try and kept, so the first listener and mJson serve every later
        // page.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        try {
            YDLCloudHookOnHookStrategyRequestInfo requestInfo = new YDLCloudHookOnHookStrategyRequestInfo();
            requestInfo.CurrentPage = page; //当前页码
            // Page size is fixed at 999, so a call for page 2 sends CurrentPage 2 with PageSize
            // 999.
            requestInfo.PageSize = 999; //页面大小
            mActivityHttpHelper.sendPostRequest(this, "http://api.host.example/fwapp/ActStrategy",
                    requestInfo.getParams(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // A failed send is printed, and the listener is not told from here.
            e.printStackTrace();
        }
    }
}
