package com.dallaren.game.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dallaren.game.fengwo.adapter.YDLCloudRecentlyGameAdapter;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.presenter.cloud.CloudHookAddGamePresenter;
import com.dallaren.game.fengwo.ui.inf.ICloudHookAddGameView;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;
import com.dallaren.game.wight.base.ui.DefaultRecyclerView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

/** The grid of every game that can be cloud-hooked; a tap hands the game to the given callback. */
public class CloudHookAddGameView extends DefaultRecyclerView implements ICloudHookAddGameView {

    public interface CloudHookAddItemClickInf {
        void itemClickCall(CloudHookChooseGameInfo gameInfo);
    }

    private CloudHookAddGamePresenter mPresenter;

    public CloudHookAddGameView(Context context, CloudHookAddItemClickInf clickInf) {
        super(context);
        mPresenter.setmClickInf(clickInf);
        firdata();
    }

    @Override
    public void initDataBeforView() {
        mPresenter = new CloudHookAddGamePresenter(this);
        setDefaultLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return mPresenter;
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        return new YDLCloudRecentlyGameAdapter(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onItemClick(mRecyclerView.getChildAdapterPosition(v));
            }
        });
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
}
