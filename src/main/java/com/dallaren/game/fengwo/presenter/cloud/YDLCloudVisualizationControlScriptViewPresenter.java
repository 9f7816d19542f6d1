/*
 * Loads the cloud hook script list shown in the visualization control view and turns the view's
 * button actions into EventBus events. initData copies the game id and hook type from the view,
 * and loadData sends them through CloudHookScriptListModel. hookScriptListListener writes the
 * reply into mInfos and the view's adapter. A failed request is repeated at most once in a row,
 * tracked by isError. The event methods only post to the default EventBus; the presenter does not
 * handle those events itself.
 */
package com.dallaren.game.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.cyjh.util.NetworkUtils;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.model.CloudHookScriptListModel;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudVisualizationControlScriptView;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.model.ResultWrapper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YDLCloudVisualizationControlScriptViewPresenter
{
    private IYDLCloudVisualizationControlScriptView iView;
    private CloudHookScriptListModel mModel;
    private List<SZScriptInfo> mInfos = new ArrayList<SZScriptInfo>();
    public YDLCloudVisualizationControlScriptViewPresenter(IYDLCloudVisualizationControlScriptView iView)
    {
        this.iView = iView;
        this.mModel = new CloudHookScriptListModel();
    }

    /**
     * Becomes true once an automatic retry has been fired and blocks another retry until a
     * successful reply clears it. For example: fail, retry, fail again, stop; a later success
     * resets the flag.
     */
    private boolean isError = false;

    public void loadData()
    {
        getScriptList(this.GameId, this.HookType);
    }

    public void initData()
    {
        this.GameId = this.iView.getGameId();
        this.HookType = this.iView.getHookType();
    }

    private IUIDataListener hookScriptListListener = new IUIDataListener()
    {
        @Override
        public void uiDataSuccess(Object object)
        {
            try
            {
                // Cleared before anything else, so the next failure after any reply can retry
                // again.
                isError = false;
                ResultWrapper<List<SZScriptInfo>> resultWrapper = (ResultWrapper<List<SZScriptInfo>>) object;
                IAdapterHelp iAdapterHelp = iView.getAdapter();
                // Code 1 replaces the list. Any other code keeps the old items and toasts the
                // message. No load-state helper is called, so the view only sees the adapter
                // change.
                if (resultWrapper.getCode() == 1)
                {
                    mInfos.clear();
                    if (resultWrapper.getData() != null)
                    {
                        mInfos.addAll(resultWrapper.getData());
                    }
                    iAdapterHelp.notifyDataSetChanged(mInfos);
                }
                else
                {
                    ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
            }
            catch (Exception i)
            {
                i.printStackTrace();
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError)
        {
            volleyError.printStackTrace();
            // Retry once while the network is available
            if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance()) && !isError)
            {
                // Trace: the first failure with the network up sets the flag and calls loadData
                // again. If that request also fails, the flag blocks another call, so each run of
                // failures sends at most two requests. With no network, nothing happens and the
                // view is not told.
                isError = true;
                // loadData reuses GameId and HookType, so the retry sends the same values that
                // initData stored.
                loadData();
            }
        }
    };

    private void getScriptList(long GameId, String HookType)
    {
        this.mModel.getScriptList(hookScriptListListener, GameId, HookType);
    }

    private long GameId;
    private String HookType;


    public void closeEvent()
    {
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptCloseEvent());
    }

    public void cancleYDLEvent()
    {
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationCancleEvent());
    }

    public void feedbackEvent()
    {
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationFeedbackEvent());
    }

    public void scriptDetailEvent()
    {
        // The event carries whatever script the view reports at the moment of posting.
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationDetailsEvent(iView.getSZScriptInfo()));
    }

    public void stopScriptEvent()
    {
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStopEvent(2));
    }

    public void startScriptEvent()
    {
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStartEvent());
    }
}
