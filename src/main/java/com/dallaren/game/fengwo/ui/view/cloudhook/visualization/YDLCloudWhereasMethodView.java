/*
 * A pull-to-refresh list of hook modes built on DefaultRecyclerView, with data handled by
 * YDLCloudWhereasMethodPresenter. The constructor stores the request info, the from code and the
 * chosen game, then calls firdata. The overrides hand the base class its presenter, adapter,
 * refresh listener and load view. Item clicks pass the position, mFrom and chooseGameInfo to the
 * presenter.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.dallaren.game.fengwo.adapter.YDLCloudWhereasMethodAdapter;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.request.YDLHookModeRequestInfo;
import com.dallaren.game.fengwo.presenter.cloud.YDLCloudWhereasMethodPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudWhereasMethodView;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.dallaren.game.wight.base.ui.DefaultRecyclerView;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

public class YDLCloudWhereasMethodView extends DefaultRecyclerView implements IYDLCloudWhereasMethodView {

    private YDLHookModeRequestInfo mInfo;
    private YDLCloudWhereasMethodPresenter mPresenter;
    private int mFrom;
 private CloudHookChooseGameInfo chooseGameInfo;
    public YDLCloudWhereasMethodView(Context context,YDLHookModeRequestInfo mInfo,int mFrom,CloudHookChooseGameInfo chooseGameInfo) {
        super(context);

        this.mInfo = mInfo;
        this.mFrom = mFrom;
        this.chooseGameInfo = chooseGameInfo;
        // firdata runs only after the three fields are set, so from then on getRequestInfo returns
        // the stored request.
        firdata();
    }

    @Override
    public void initDataBeforView() {
        // The presenter is created here, not in the constructor, and is what getIHttpPresenter and
        // the item clicks use.
        mPresenter = new YDLCloudWhereasMethodPresenter(this);
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return mPresenter;
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        YDLCloudWhereasMethodAdapter adapter = new YDLCloudWhereasMethodAdapter(getContext());
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                mPresenter.onItemClick(position, mFrom,chooseGameInfo);
            }
        });
        return adapter;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh calls refreshLoad on the inherited mP field, not on mPresenter directly.
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
    }

    @Override
    public YDLHookModeRequestInfo getRequestInfo() {
        return mInfo;
    }

    @Override
    public IRecyclerLoadView getIRecyclerLoadView() {
        // This view serves as its own load view, since it extends DefaultRecyclerView.
        return this;
    }

    @Override
    public Context getCurrContext() {
        return this.getContext();
    }
}
