/*
 * Fetches one page of the vouchers the logged-in user owns from MyVouchers and parses the reply as
 * a ResultForPageWrapper of a MyGameVoucherInfo array. It builds the same GameVoucherRequestInfo
 * as GameVoucherListModel, page number plus user id and name, and differs only in endpoint and
 * element type. The helper is created on first use and kept; the three-argument overload does
 * nothing.
 */
package com.dallaren.game.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.MyGameVoucherInfo;
import com.dallaren.game.fengwo.bean.request.GameVoucherRequestInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

/**
 * 我的游戏代金券
 */
public class MyGameVoucherModel implements IHttpPageModel {
    private ActivityHttpHelper activityHttpHelper;
    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageWrapper<MyGameVoucherInfo[]>>() {
            });
        }
    };

    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object param) {

    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {
        GameVoucherRequestInfo requestInfo = new GameVoucherRequestInfo();
        requestInfo.setCurrentPage(currentPage);
        requestInfo.UserID = LoginManager.getInstance().getUid();
        // Id and name are read from LoginManager on each call, so a later login changes the next
        // page's query but not the helper's listener.
        requestInfo.UserName = LoginManager.getInstance().getUserName();

        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener, json);
        }

        try {
            activityHttpHelper.sendGetRequest(this, "http://api.gamebox.example/api/MyVouchers?" + requestInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
