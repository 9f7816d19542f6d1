/*
 * Loads the special-topic list from GetSTListV1 with only the base request parameters. Each reply
 * that carries notices has its notices.MaxTime stored under GetSTListNotice in shared preferences,
 * which HomeHeaderModel later sends as MaxSTTime. The parser therefore both returns data to the
 * listener and updates shared state. Only the one-argument loadData sends a request.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TopicsResultTotalInfo;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

public class HotActModel implements IHttpModel {
    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(IUIDataListener listener) {

        String url = null;
        try {
            url = "http://api.gamebox.example/api/GetSTListV1?" + new BaseRequestInfo().toPrames();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(listener, analysisJson);
        }

        try {
            activityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private IAnalysisJson analysisJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            ResultWrapper<TopicsResultTotalInfo> topicsInfoResultWrapper = HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<TopicsResultTotalInfo>>() {
            });
            // Each level is checked for null, because a reply without data or notices would
            // otherwise throw inside the parser; in that case the stored time is left as it was.
            if (topicsInfoResultWrapper != null && topicsInfoResultWrapper.getData() != null
                    && topicsInfoResultWrapper.getData().notices != null) {
                String maxTime = topicsInfoResultWrapper.getData().notices.MaxTime;
                SharepreferenceUtils.setSharedPreferencesToString("GetSTListNotice", maxTime);
            }
            // The wrapper is returned whether or not the time was saved, even when it is null.
            return topicsInfoResultWrapper;
        }
    };

    @Override
    public void loadData(IUIDataListener listener, Object param) {

    }
}
