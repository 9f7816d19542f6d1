/*
 * Claims a game voucher by sending a ReceiveVouchers GET whose query comes from the caller's
 * GameVoucherRequestInfo, and parses the reply into a ResultWrapper of GameVoucherReceiveInfo.
 * Only the overload with an argument sends anything; the helper is made on first use and kept with
 * its first listener.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.GameVoucherReceiveInfo;
import com.dallaren.game.fengwo.bean.request.GameVoucherRequestInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

/**
 * 领取游戏代金券
 */
public class GameVoucherReceiveModel implements IHttpModel {
    private ActivityHttpHelper activityHttpHelper;
    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<GameVoucherReceiveInfo>>() {
            });
        }
    };

    @Override
    public void loadData(IUIDataListener mListener) {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object arg) {
        // The cast is outside the try, so an argument of another type throws to the caller rather
        // than being printed.
        GameVoucherRequestInfo info = (GameVoucherRequestInfo) arg;
        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener, json);
        }
        try {
            activityHttpHelper.sendGetRequest(this, "http://api.gamebox.example/api/ReceiveVouchers?" + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
