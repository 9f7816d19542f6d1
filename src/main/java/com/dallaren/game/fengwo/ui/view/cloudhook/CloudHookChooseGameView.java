package com.dallaren.game.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.dallaren.game.fengwo.adapter.YDLCloudRecentlyGameAdapter;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.respone.CloudHookGameListResultInfo;
import com.dallaren.game.fengwo.model.CloudHookChooseGameModel;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.model.ResultWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

/**
 * Choosing a game to cloud-hook (fwapp/DefaultPage): the header with the cloud-phone limit and the
 * games with orders, then every game; a tap starts that game's order.
 */
public class CloudHookChooseGameView extends LinearLayout {
    private final YDLChooseGameHeadView mHead;
    private final YDLCloudRecentlyGameAdapter mAdapter;
    private final HttpHelper mHttpHelper;
    private final CloudHookChooseGameModel mModel = new CloudHookChooseGameModel();

    /** source: where the chooser was opened from. */
    public CloudHookChooseGameView(Context context, String source) {
        super(context);
        setOrientation(VERTICAL);
        mHead = new YDLChooseGameHeadView(context);
        addView(mHead);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new YDLCloudRecentlyGameAdapter(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                YDLHelper.loadPupDataYGJCreateOrder(v.getContext(), (CloudHookChooseGameInfo) v.getTag());
            }
        });
        list.setAdapter(mAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(context, list, new OnClickListener() {
            @Override
            public void onClick(View v) {
                fishFistData();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mModel.requestYDLGame(mListener);
            }
        });
    }

    public void fishFistData() {
        mHttpHelper.firstdata();
    }

    private final IUIDataListener mListener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object object) {
            ResultWrapper<CloudHookGameListResultInfo> r = (ResultWrapper<CloudHookGameListResultInfo>) object;
            if (r.getCode() != 1 || r.getData() == null) {
                mHttpHelper.onLoadFailed();
                return;
            }
            CloudHookGameListResultInfo data = r.getData();
            if (data.MaxOnline > 0) {
                mHead.showLimitLayout(data.CurrenOnline, data.MaxOnline);
            } else {
                mHead.hideLimitLayout();
            }
            mHead.updateRecentlyGameAdapter(data.OrderGames);
            if (data.rData == null || data.rData.isEmpty()) {
                mHttpHelper.onLoadEmpty();
            } else {
                mAdapter.notifyDataSetChanged(data.rData);
                mHttpHelper.onLoadSuccess();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mHttpHelper.onLoadFailed();
        }
    };
}
