/*
 * Sends six POST requests for orders and hook operations, each through its own ActivityHttpHelper
 * paired with a fixed JSON parser. Each request method builds its helper on first use from the
 * caller's listener and the matching IAnalysisJson field. It then posts requestInfo.getParams()
 * with the shared post timeout from MyValues. The parsers turn response text into ResultWrapper
 * objects typed through Gson TypeToken subclasses, and the listener receives whatever
 * HttpUtil.dataSwitch returns. No helper is ever reset, so later calls on the same instance reuse
 * the first listener given for that request.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.dallaren.game.fengwo.bean.respone.HookLogInfos;
import com.dallaren.game.fengwo.bean.respone.PopBoxInfo;
import com.dallaren.game.fengwo.bean.respone.YGJOnHookResultInfo;
import com.dallaren.game.fengwo.bean.respone.YGJOrderDetailInfo;
import com.dallaren.game.fengwo.model.inf.ICloudHomePageXBYModel;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.HookCheckRequestInfo;
import com.dallaren.game.model.request.YDLCreateOrderRequestInfo;
import com.dallaren.game.model.request.YDLHookLogRequestInfo;
import com.dallaren.game.model.request.YDLOnHookRequestInfo;
import com.dallaren.game.model.request.YGJOrderDetailRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

public class CloudHomePageXBYModel implements ICloudHomePageXBYModel  {

    /**
     * There is one helper per endpoint. Each stays null until its request method first runs, and
     * is then kept for the life of this model, bound to the listener passed on that first call.
     */
    private ActivityHttpHelper createOrderHelper;
    private ActivityHttpHelper hookCheckHelper;
    private ActivityHttpHelper hookLogHelper;
    private ActivityHttpHelper onHookHelper;
    private ActivityHttpHelper orderDetailHelper;
    private ActivityHttpHelper orderReceiptHelper;

    /**
     * The anonymous TypeToken subclasses keep the generic argument at runtime so Gson can build
     * the nested payload. This receipt parser names only ResultWrapper, with no payload type.
     */
    private IAnalysisJson orderReceiptJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper>() {});
        }
    };
    /**
     * createOrderJson and orderDetailJson both parse to ResultWrapper<YGJOrderDetailInfo>, so both
     * endpoints hand the listener an order detail.
     */
    private IAnalysisJson createOrderJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOrderDetailInfo>>() {});
        }
    };
    private IAnalysisJson onHookJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOnHookResultInfo>>() {});
        }
    };
    private IAnalysisJson hookCheckJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<PopBoxInfo>>() {});
        }
    };
    private IAnalysisJson orderDetailJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOrderDetailInfo>>() {});
        }
    };
    /**
     * This is the parser used by requestHookLog; it yields HookLogInfos inside the wrapper.
     */
    private IAnalysisJson mUpdateHookLogsJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<HookLogInfos>>() {});
        }
    };

    @Override
    public void requestCreateOrder(IUIDataListener listener, YDLCreateOrderRequestInfo requestInfo) {
        // The listener is read only here. On a second call with a different listener, the helper
        // built on the first call is reused and the new listener is not passed to it.
        if (createOrderHelper == null)
            createOrderHelper = new ActivityHttpHelper(listener, createOrderJson);
        try {
            // Any exception thrown while sending is caught and only printed. The caller gets no
            // return value or exception and must rely on the listener for the outcome.
            createOrderHelper.sendPostRequest(this, "http://api.gamehost.example/Order/CreateOrder", requestInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void requestOrderDetail(IUIDataListener listener, YGJOrderDetailRequestInfo requestInfo) {
        if (orderDetailHelper == null)
            orderDetailHelper = new ActivityHttpHelper(listener, orderDetailJson);
        try {
            orderDetailHelper.sendPostRequest(this, "http://api.gamehost.example/Order/OrderDetail", requestInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * This follows the same lazy-helper pattern and posts the HookLog request, parsed through
     * mUpdateHookLogsJson.
     */
    @Override
    public void requestHookLog(IUIDataListener listener, YDLHookLogRequestInfo requestInfo) {
        if (hookLogHelper == null)
            hookLogHelper = new ActivityHttpHelper(listener, mUpdateHookLogsJson);
        try {
            hookLogHelper.sendPostRequest(this, "http://api.gamehost.example/XBY/HookLog", requestInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * This posts the OnHook request, and the reply is parsed as
     * ResultWrapper<YGJOnHookResultInfo>.
     */
    @Override
    public void requestOnHook(IUIDataListener listener, YDLOnHookRequestInfo requestInfo) {
        if (onHookHelper == null)
            onHookHelper = new ActivityHttpHelper(listener, onHookJson);
        try {
            onHookHelper.sendPostRequest(this, "http://api.gamehost.example/XBY/OnHook", requestInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * This posts the HookCheck request, and the reply is parsed as ResultWrapper<PopBoxInfo>.
     */
    @Override
    public void requestHookCheck(IUIDataListener listener, HookCheckRequestInfo requestInfo) {
        if (hookCheckHelper == null)
            hookCheckHelper = new ActivityHttpHelper(listener, hookCheckJson);
        try {
            hookCheckHelper.sendPostRequest(this, "http://api.gamehost.example/XBY/HookCheck", requestInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * This posts the OrderReceipt request, and the reply is parsed with the payload-less
     * ResultWrapper token.
     */
    @Override
    public void requestOrderReceipt(IUIDataListener listener, YDLOrderReceiptRequestInfo requestInfo) {
        if (orderReceiptHelper == null)
            orderReceiptHelper = new ActivityHttpHelper(listener, orderReceiptJson);
        try {
            orderReceiptHelper.sendPostRequest(this, "http://api.gamehost.example/XBY/OrderReceipt", requestInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
