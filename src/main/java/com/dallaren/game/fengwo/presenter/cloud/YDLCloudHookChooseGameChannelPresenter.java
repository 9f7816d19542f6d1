/*
 * Loads the channels of one game through YDLCloudHookChooseGameChannelModel, using the request
 * info the view supplies. It shows the game info, the hook tutorial and the channel list on
 * IYDLCloudHookChooseGameChannelView. The channels are kept in one ArrayList that is cleared and
 * refilled on each reply, and onItemClick reads from it by position. A click caches the channel id
 * and method type 2 in YDLManager, then jumps with the request's GameId.
 */
package com.dallaren.game.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.YDLChannelsInfo;
import com.dallaren.game.fengwo.bean.respone.ChannelsV2Info;
import com.dallaren.game.fengwo.model.YDLCloudHookChooseGameChannelModel;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudHookChooseGameChannelView;
import com.dallaren.game.fengwo.ui.view.cloudhook.YDLCloudHookChooseGameChannelView;
import com.dallaren.game.fengwo.ui.widget.MyToast;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.cloudhook.CloudHookJumpManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;

import java.util.ArrayList;
import java.util.List;

public class YDLCloudHookChooseGameChannelPresenter implements IHttpPresenter {

    private IYDLCloudHookChooseGameChannelView mView;

    private YDLCloudHookChooseGameChannelModel mModel;

    /**
     * This list is never reassigned; it is cleared and refilled on each successful reply, so it
     * holds the channels of the latest reply that carried data.
     */
    private List<YDLChannelsInfo> ydlChannelsInfos = new ArrayList<>();

    public YDLCloudHookChooseGameChannelPresenter(IYDLCloudHookChooseGameChannelView mView) {
        this.mView = mView;
        mModel = new YDLCloudHookChooseGameChannelModel();
    }

    @Override
    public void load() {
        // The log tag is the view class's simple name, not this presenter's.
        CLog.i(YDLCloudHookChooseGameChannelView.class.getSimpleName(), "YDLCloudHookChooseGameChannelView() - load");

        mModel.loadData(mGameInfoListListener, mView.getRequestInfo());
    }

    @Override
    public void refreshLoad() {
        CLog.i(YDLCloudHookChooseGameChannelView.class.getSimpleName(), "YDLCloudHookChooseGameChannelView() - refreshLoad");

        mModel.loadData(mGameInfoListListener, mView.getRequestInfo());
    }


    private IUIDataListener mGameInfoListListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper<ChannelsV2Info> httpresult = (ResultWrapper<ChannelsV2Info>) object;
                // A non-1 code only shows the server message; no empty or failure state is set on
                // the view.
                if (httpresult.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), httpresult.getMsg());
                } else {
                    // 请求结果
                    ChannelsV2Info channelsV2Info = httpresult.getData();
                    // Null data returns early, leaving the view and the current list unchanged.
                    if (null == channelsV2Info) {
                        return;
                    }

                    // 显示游戏信息
                    mView.setGameInfo(channelsV2Info.GameInfo);

                    // 显示游戏操作指引
                    mView.showGameGuide(channelsV2Info.HookTutorial);

                    // 游戏频道列表
                    ydlChannelsInfos.clear();
                    // ArrayList.addAll throws NullPointerException when RData is null. That
                    // exception is caught below and reported as failure, by which point the list
                    // has already been cleared.
                    ydlChannelsInfos.addAll(channelsV2Info.RData);
                    if (ydlChannelsInfos != null && !ydlChannelsInfos.isEmpty()) {
                        mView.addDataToAdapter(ydlChannelsInfos);
                    } else {
                        mView.getIRecyclerLoadView().onLoadEmpty();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                mView.getIRecyclerLoadView().onLoadFailed();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            mView.getIRecyclerLoadView().onLoadFailed();
        }
    };


    /**
     * Position indexes the list from the last reply, and both YDLManager values are written before
     * the jump call.
     */
    public void onItemClick(int position) {
        YDLChannelsInfo ydlChannelsInfo = ydlChannelsInfos.get(position);

        // 设置频道挂机的缓存
        YDLManager.getInstance().setMethodTypeTemp(2);
        // 频道id的缓存
        YDLManager.getInstance().GameChannelId = ydlChannelsInfo.GameChannelId;
        CloudHookJumpManager.getInstance(mView.getCurrContext()).jumpCloudHook(5, mView.getRequestInfo().GameId, "");
    }
}
