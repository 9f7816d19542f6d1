/*
 * Requests the cloud-hook game list through CloudHookAddGameModel and fills ICloudHookAddGameView
 * with it; load() and refreshLoad() send the same request. The received list is kept in two
 * places: here, for position lookups in onItemClick, and in YDLManager's shared
 * mCloudHookChooseGameInfos. Every game's TopicName is logged. A click hands the game at that
 * position to the listener set with setmClickInf.
 */
package com.dallaren.game.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.respone.CloudHookGameListResultInfo;
import com.dallaren.game.fengwo.model.CloudHookAddGameModel;
import com.dallaren.game.fengwo.ui.inf.ICloudHookAddGameView;
import com.dallaren.game.fengwo.ui.view.cloudhook.CloudHookAddGameView;
import com.dallaren.game.fengwo.ui.widget.MyToast;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;

import java.util.List;

public class CloudHookAddGamePresenter implements IHttpPresenter {

    private ICloudHookAddGameView iRecyclerLoadView;
    private CloudHookAddGameModel iModel;
    /**
     * Game list from the latest reply. onItemClick indexes into it, so click positions must match
     * the list given to addDataToAdapter.
     */
    private List<CloudHookChooseGameInfo> list = null;
    private CloudHookAddGameView.CloudHookAddItemClickInf mClickInf;

    public CloudHookAddGamePresenter(ICloudHookAddGameView iRecyclerLoadView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
        this.iModel = new CloudHookAddGameModel();
    }

    @Override
    public void load() {
        iModel.requestYDLGame(listener);
    }

    @Override
    public void refreshLoad() {
        iModel.requestYDLGame(listener);
    }

    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper<CloudHookGameListResultInfo> httpresult = (ResultWrapper<CloudHookGameListResultInfo>) object;
                if (httpresult != null && httpresult.getData() != null) {
                    CloudHookGameListResultInfo mCloudHookGameListResultInfo = httpresult.getData();
                    list = mCloudHookGameListResultInfo.rData;
                    // The shared cache is overwritten with each reply's rData, even when that is
                    // null and before the code check, so it also changes when the reply reports a
                    // non-1 code.
                    YDLManager.getInstance().mCloudHookChooseGameInfos = mCloudHookGameListResultInfo.rData;
                    if (YDLManager.getInstance().mCloudHookChooseGameInfos != null) {
                        CLog.d(CloudHookAddGamePresenter.class.getSimpleName(), "infos:size->" + YDLManager.getInstance().mCloudHookChooseGameInfos.size());
                        for (int i = 0; i < YDLManager.getInstance().mCloudHookChooseGameInfos.size(); i++) {
                            CLog.d(CloudHookAddGamePresenter.class.getSimpleName(), "info:" + YDLManager.getInstance().mCloudHookChooseGameInfos.get(i).TopicName);
                        }
                    }

                    // A non-1 code shows the server message and reports failure without touching
                    // the adapter.
                    if (httpresult.getCode() != 1) {
                        MyToast.showToast(BaseApplication.getInstance(), httpresult.getMsg());
                        iRecyclerLoadView.onLoadFailed();
                    } else {
                        if (list != null && !list.isEmpty()) {
                            iRecyclerLoadView.addDataToAdapter(list);
                        } else {
                            iRecyclerLoadView.onLoadEmpty();
                        }
                    }
                } else {
                    // A null wrapper or null data is treated as empty, not as failure.
                    iRecyclerLoadView.onLoadEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A bad cast or any runtime error while handling the reply ends in the failure
                // state.
                iRecyclerLoadView.onLoadFailed();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            iRecyclerLoadView.onLoadFailed();
        }
    };

    /**
     * This needs a reply to have set list and setmClickInf to have been called first. Position is
     * an index into list, so after a refresh the same position picks whatever game is now at that
     * index.
     */
    public void onItemClick(int position) {
        CloudHookChooseGameInfo mInfo = list.get(position);
        mClickInf.itemClickCall(mInfo);
    }

    public void setmClickInf(CloudHookAddGameView.CloudHookAddItemClickInf mClickInf) {
        this.mClickInf = mClickInf;
    }

}
