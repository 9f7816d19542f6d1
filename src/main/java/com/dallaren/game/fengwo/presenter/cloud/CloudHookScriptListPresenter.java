/*
 * Loads the list of cloud hook scripts for one game and hook type, shows it in a recycler view,
 * and opens a web view when a row is tapped. initData must run first, because it copies the game
 * id and hook type from the view into the fields that load, refreshLoad and onItemClick all read.
 * Both load paths send the same request through CloudHookScriptListModel, and the reply lands in
 * hookScriptListListener. That listener rebuilds mInfos, which onItemClick later indexes by row
 * position.
 */
package com.dallaren.game.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.model.CloudHookScriptListModel;
import com.dallaren.game.fengwo.ui.inf.ICloudHookScriptSetListView;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;

import java.util.ArrayList;
import java.util.List;

public class CloudHookScriptListPresenter implements IHttpPresenter
{
    private ICloudHookScriptSetListView iView;
    private CloudHookScriptListModel mModel;
    /**
     * This same list is handed to the adapter, so a row position reported by the view indexes the
     * script shown in that row.
     */
    private List<SZScriptInfo> mInfos = new ArrayList<SZScriptInfo>();
    public CloudHookScriptListPresenter(ICloudHookScriptSetListView iView)
    {
        this.iView = iView;
        mModel = new CloudHookScriptListModel();

    }

    public void initData()
    {
        YDLManager.getInstance().setMethodTypeTemp(1);
        // Until this runs, GameId stays 0 and HookType stays null, and those are the values load
        // would send.
        GameId = this.iView.getGameId();
        HookType = this.iView.getHookType();
    }

    @Override
    public void load()
    {
        getScriptList(GameId, HookType);
    }

    @Override
    public void refreshLoad()
    {
        // A refresh sends the same request as load, and a successful reply replaces the list
        // rather than appending to it.
        getScriptList(GameId, HookType);
    }

    private IUIDataListener hookScriptListListener = new IUIDataListener()
    {
        @Override
        public void uiDataSuccess(Object object)
        {
            IAdapterHelp iAdapterHelp = null;
            try
            {
                ResultWrapper<List<SZScriptInfo>> resultWrapper = (ResultWrapper<List<SZScriptInfo>>) object;
                iAdapterHelp = iView.getIRecyclerLoadView().getAdapter();
                // Only code 1 replaces the list. Code 1 with null data clears it, so the view ends
                // up empty. Any other code shows the server message and keeps the previous items.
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
            finally
            {
                // Running this in finally closes the loading state even when the cast or the
                // adapter lookup throws; in that case iAdapterHelp may still be null here.
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), mInfos, 0, iAdapterHelp, iView.getIRecyclerLoadView().getIILoadViewState(), iView.getIRecyclerLoadView());
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError)
        {
            volleyError.printStackTrace();
            IAdapterHelp iAdapterHelp = iView.getIRecyclerLoadView().getAdapter();
            // A null list is passed instead of mInfos, so the helper is told there is no data
            // rather than being shown the previous items.
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null, 0, iAdapterHelp, iView.getIRecyclerLoadView().getIILoadViewState(), iView.getIRecyclerLoadView());
        }
    };

    private void getScriptList(long QiHao, String HookType)
    {
        this.mModel.getScriptList(hookScriptListListener, QiHao, HookType);
    }

    private long GameId;
    private String HookType;

    public void onItemClick(int position)
    {
        SZScriptInfo szScriptInfo = mInfos.get(position);
        // Only the "XTH" hook type opens the web view, with the game id, the hook type and this
        // script's ScriptID and OnlyID. Taps under any other type do nothing.
        if (HookType.equals("XTH"))
        {
            IntentUtil.toCloudHookWebViewActivity(iView.getCurrentContext(), GameId, 5, szScriptInfo.ScriptID, HookType, szScriptInfo.OnlyID);
        }
    }
}
