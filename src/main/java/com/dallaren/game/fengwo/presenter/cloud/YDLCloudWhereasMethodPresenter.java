package com.dallaren.game.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.YDLHookModeInfo;
import com.dallaren.game.fengwo.model.YDLCloudWhereasMethodModel;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudWhereasMethodView;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;
import java.util.List;

/** Loads a game's hook modes (Game/HookMode); XTH goes to script hooking, XBY to the channels. */
public class YDLCloudWhereasMethodPresenter implements IHttpPresenter {
    private final IYDLCloudWhereasMethodView mView;
    private final YDLCloudWhereasMethodModel mModel = new YDLCloudWhereasMethodModel();
    private final List<YDLHookModeInfo> mInfos = new ArrayList<>();

    public YDLCloudWhereasMethodPresenter(IYDLCloudWhereasMethodView view) {
        mView = view;
    }

    @Override
    public void load() {
        mModel.loadData(mListener, mView.getRequestInfo());
    }

    @Override
    public void refreshLoad() {
        load();
    }

    /** from: where the screen was opened from (2 by default). */
    public void onItemClick(int position, int from, CloudHookChooseGameInfo gameInfo) {
        if ("XTH".equals(mInfos.get(position).HookType)) {
            YDLHelper.toXTH(mView.getCurrContext(), gameInfo);
        } else {
            IntentUtil.toYDLCloudHookChooseGameChannelActivity(mView.getCurrContext(), gameInfo);
        }
    }

    private final IUIDataListener mListener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object object) {
            ResultWrapper<List<YDLHookModeInfo>> r = (ResultWrapper<List<YDLHookModeInfo>>) object;
            if (r.getCode() != 1 || r.getData() == null) {
                mView.getIRecyclerLoadView().onLoadFailed();
                return;
            }
            mInfos.clear();
            mInfos.addAll(r.getData());
            if (mInfos.isEmpty()) {
                mView.getIRecyclerLoadView().onLoadEmpty();
            } else {
                mView.addDataToAdapter(mInfos);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.getIRecyclerLoadView().onLoadFailed();
        }
    };
}
