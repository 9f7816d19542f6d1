/*
 * Posts a visualization-permission receipt request and parses the reply as a raw ResultWrapper.
 * requestOrderReceipt builds a fresh helper on each call, so every call reports to the listener
 * passed with it.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.dallaren.game.fengwo.model.inf.IYDLCloudVisualizationModel;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

/**
 * 领取可视化编辑权限Model
 * 
 */
public class YDLCloudVisualizationModel implements
        IYDLCloudVisualizationModel {

    private ActivityHttpHelper orderReceiptHelper;

    /** 解析json成实体类 */
    private IAnalysisJson orderReceiptJson = new IAnalysisJson() {

        @Override
        public  Object getData(String json) {
            // No type argument is given, so the wrapper's generic payload has no declared element
            // type for the parser.
            return  HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper>(){});
        }
    };

    @Override
    public void requestOrderReceipt(IUIDataListener listener, YDLOrderReceiptRequestInfo mInfo) {

        // Replaced on each call rather than cached.
        orderReceiptHelper = new ActivityHttpHelper(listener, orderReceiptJson);
        try {
            orderReceiptHelper.sendPostRequest(this, "http://api.host.example/XBY/OrderReceipt",
                    mInfo.getParams(),
                    MyValues.getInstance().getPostTimeOut());

        } catch (Exception e) {

            // Failures are printed only, and the listener is not called from here.
            e.printStackTrace();
        }
    }

}
