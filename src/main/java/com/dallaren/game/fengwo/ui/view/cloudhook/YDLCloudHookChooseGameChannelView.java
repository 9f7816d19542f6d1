/*
 * Shows a pull-to-refresh, three-column grid of game channels for the cloud-hook flow. A presenter
 * that receives this view loads the data, using the request info passed in at construction. Item
 * clicks are forwarded to that presenter by position. The presenter can call back into
 * showGameGuide to pop a tutorial dialog and into setGameInfo to toggle a label that the caller
 * owns. That dialog is closed when the view leaves the window.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.dallaren.game.fengwo.adapter.YDLCloudHookChooseGameChannelAdapter;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.request.YDLChannelsRequestInfo;
import com.dallaren.game.fengwo.bean.respone.HookTutorial;
import com.dallaren.game.fengwo.presenter.cloud.YDLCloudHookChooseGameChannelPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudHookChooseGameChannelView;
import com.dallaren.game.fengwo.ui.view.dialog.CloudGameGuideDialog;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.dallaren.game.wight.base.ui.DefaultRecyclerView;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

public class YDLCloudHookChooseGameChannelView extends DefaultRecyclerView implements
        IYDLCloudHookChooseGameChannelView {

    private YDLCloudHookChooseGameChannelPresenter mPresenter;
    private Context                                context;
    private YDLChannelsRequestInfo                 mRequestInfo;
    private TextView                               xthPattern;

    /**
     * The context is later cast to Activity in showGameGuide, so it has to be one. The request
     * info and label are stored before firdata() runs, so anything it triggers already sees them
     * through getRequestInfo and setGameInfo.
     */
    public YDLCloudHookChooseGameChannelView(Context context, YDLChannelsRequestInfo xLChannelsRequestInfo, TextView xthPattern) {
        super(context);
        this.context = context;
        this.mRequestInfo = xLChannelsRequestInfo;
        this.xthPattern = xthPattern;
        firdata();
    }

    @Override
    public void initDataBeforView() {
        mPresenter = new YDLCloudHookChooseGameChannelPresenter(this);
        // Records method type 2 in the shared YDLManager. The order list view picks its first tab
        // only when that manager's methodTypeTemp is 1.
        YDLManager.getInstance().setMethodTypeTemp(2);
        setDefaultLayoutManager(new GridLayoutManager(getContext(),3));
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return mPresenter;
    }

    @Override
    public void initListener() {
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // A new adapter is built on each call, and its click handler forwards only the adapter
        // position; this view does not look up the clicked item itself.
        YDLCloudHookChooseGameChannelAdapter adapter = new YDLCloudHookChooseGameChannelAdapter(getContext());
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {

            @Override
            public void onItemClick(View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
        return adapter;
    }

    @Override
    public YDLChannelsRequestInfo getRequestInfo() {
        return this.mRequestInfo;
    }

    @Override
    public IRecyclerLoadView getIRecyclerLoadView() {
        return this;
    }

    @Override
    public Context getCurrContext() {
        return getContext();
    }

    @Override
    public void showGameGuide(final HookTutorial hookTutorial) {
        // Does nothing when no tutorial is given or when the hosting Activity is finishing, so no
        // dialog is opened on a closing window.
        if (hookTutorial != null && !((Activity) context).isFinishing()) {
            // The preference key combines the tutorial's CreateTime and Id, and a missing key
            // reads as true. Each tutorial therefore stays eligible until false is stored under
            // its own key, and a tutorial with a new Id or CreateTime gets a fresh key and shows
            // again.
            boolean isShow = SharepreferenceUtils.getSharedPreferencesToBoolean("GAME_GUID_REMIND_" + hookTutorial.CreateTime + "_" + hookTutorial.Id,
                    true);
            CLog.i("CLog", "showGameGuide: " + isShow);
            if (isShow) {
                CloudGameGuideDialog.showDialog(context, hookTutorial);
            }
        }
    }

    @Override
    public void setGameInfo(CloudHookChooseGameInfo cloudHookChooseGameInfo) {
        // INVISIBLE rather than GONE keeps the label's space in the layout. The label becomes
        // visible only for a non-null game whose SportYGJ flag is set.
        int visibility = View.INVISIBLE;
        if (cloudHookChooseGameInfo != null && cloudHookChooseGameInfo.SportYGJ) {
            visibility = View.VISIBLE;
        }
        this.xthPattern.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes any open tutorial dialog through the static dismissDialog when this view leaves
        // the window.
        CloudGameGuideDialog.dismissDialog();
    }

}
