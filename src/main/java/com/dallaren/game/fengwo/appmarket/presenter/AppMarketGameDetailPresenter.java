package com.dallaren.game.fengwo.appmarket.presenter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.appmarket.inf.IAppMarketGameDetailActivity;
import com.dallaren.game.fengwo.appmarket.model.AppMarketGameDetailModel;
import com.dallaren.game.fengwo.appmarket.respone.AppMarketGameDetailResponeInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** Loads one market game's detail for the detail screen. */
public class AppMarketGameDetailPresenter implements IUIDataListener, IAnalysisJson {
    private final Context mContext;
    private final IAppMarketGameDetailActivity mView;
    private final AppMarketGameDetailModel mModel;

    public AppMarketGameDetailPresenter(Context context, IAppMarketGameDetailActivity view, int gameId) {
        mContext = context;
        mView = view;
        mModel = new AppMarketGameDetailModel(this, this, gameId);
    }

    public void sendRequest() {
        mModel.sendGetRequest(mContext);
    }

    /** The line about the game's next server opening. */
    public String getTodayServiceTxt(String newServiceInfo) {
        return mContext.getString(R.string.today_server_txt, newServiceInfo);
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<AppMarketGameDetailResponeInfo>>() {
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void uiDataSuccess(Object data) {
        ResultWrapper<AppMarketGameDetailResponeInfo> result = (ResultWrapper<AppMarketGameDetailResponeInfo>) data;
        if (result == null || result.getCode() != 1) {
            mView.onLoadFailed();
        } else if (result.getData() == null) {
            mView.onLoadEmpty();
        } else {
            mView.loadsuccess(result.getData());
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        mView.onLoadFailed();
    }
}
