/*
 * Lazily created singleton that fetches ad data with a GET request built from BaseRequestInfo's
 * query parameters. HttpUtil.dataSwitch converts the response into a ResultWrapper of
 * SearchTopInfo items, but the success callback discards it and errors are only printed, so
 * requestAdData has no visible result here.
 */
package com.dallaren.game.tools.ad;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

import java.util.List;

public class NewAdInfoManager {

    /**
     * The shared instance, set on the first getInstance call.
     */
    private static NewAdInfoManager manager;
    private NewAdInfoManager() {
    }

    /**
     * One helper serves every requestAdData call; its parser fixes the expected response type.
     */
    private ActivityHttpHelper newAdHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {

        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
        }
    }, new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<SearchTopInfo>>>() {
            });
        }
    });

    /**
     * 获取广告数据
     */
    public void requestAdData() {
        try {
            BaseRequestInfo data = new BaseRequestInfo();
            // The request is tied to the application instance rather than to a screen's context.
            newAdHttpHelper.sendGetRequest(BaseApplication.getInstance(), "http://a.appserver.example/api/AppAd?" + data.toPrames()
                    , MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NewAdInfoManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed it from creating two instances.
        if (manager == null) {
            synchronized (NewAdInfoManager.class) {
                if (manager == null) {
                    manager = new NewAdInfoManager();
                }
            }
        }
        return manager;
    }

}
