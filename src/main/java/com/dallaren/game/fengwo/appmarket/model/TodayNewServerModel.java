/*
 * Works with the new-server endpoints: one method loads pages of servers for a date filter, and
 * the other sends an order request for one chosen server. Pages go through one lazily built
 * helper, whose replies parse into a paged wrapper of TodayServerInfo lists. Every load stops that
 * helper's request in flight before sending, whatever the page number. Each order call builds a
 * fresh helper with an untyped parser.
 */
package com.dallaren.game.fengwo.appmarket.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.TodayNewServerRequestInfo;
import com.dallaren.game.fengwo.bean.TodayServerInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.request.OrderServerRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

import java.util.List;

public class TodayNewServerModel {

    private ActivityHttpHelper mTodayNewServerActivityHttpHelper;
    private ActivityHttpHelper mFLOpenServiceOrderHttpHelper;

    private IAnalysisJson mTodayNewServerJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageWrapper<List<TodayServerInfo>>>() {
            });
        }
    };

    public void loadTodayNewServerData(IUIDataListener mListener, int currentPage, int filterDate) {
        if (mTodayNewServerActivityHttpHelper == null) {
            // Built on the first call and reused, so the listener from that first call also
            // receives every later page.
            mTodayNewServerActivityHttpHelper = new ActivityHttpHelper(mListener, mTodayNewServerJson);
        }
        // A new day's first page replaces a page still on its way, whose reply would be stale.
        mTodayNewServerActivityHttpHelper.stopRequest();
        try {
            TodayNewServerRequestInfo todayNewServerRequestInfo = new TodayNewServerRequestInfo();
            todayNewServerRequestInfo.CurrentPage = currentPage;
            todayNewServerRequestInfo.PageSize = 20;
            todayNewServerRequestInfo.Date = filterDate;
            String url = "http://app.gamemarket.example/api/FLOpenServiceGames?";
            mTodayNewServerActivityHttpHelper.sendGetRequest(BaseApplication.getInstance(), url + todayNewServerRequestInfo.toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendFLOpenServiceOrder(TodayServerInfo selectServerInfo, IUIDataListener mListener) {
        // Each call creates a new helper and replaces the field, so an earlier order's helper is
        // no longer referenced here.
        mFLOpenServiceOrderHttpHelper = new ActivityHttpHelper(mListener, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json);
            }
        });
        try {
            OrderServerRequestInfo orderServerRequestInfo = new OrderServerRequestInfo();
            // The server's Id is sent as OSID, and the logged-in user name is sent as the phone
            // number.
            orderServerRequestInfo.OSID = selectServerInfo.Id;
            orderServerRequestInfo.UserPhone = LoginManager.getInstance().getUserName();
            String url = "http://app.gamemarket.example/api/FLOpenServiceOrder?";
            mFLOpenServiceOrderHttpHelper.sendGetRequest(BaseApplication.getInstance(),
                    url + orderServerRequestInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // Failures are printed and swallowed, so the listener is not told of them.
            e.printStackTrace();
        }
    }


}
