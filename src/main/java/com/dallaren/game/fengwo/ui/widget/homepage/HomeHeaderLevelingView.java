/*
 * Shows a list of LevelingGameInfo rows in a RecyclerView, through a WrapAdapter that can carry a
 * LevelingGamesFooterView. The initView, initData and initListener overrides bind the layout and
 * create a HomeHeaderLevelingPresenter, which fills the list through initAdapter or
 * refreshAdapter. The host forwards event registration to the presenter with registerEvent and
 * unRegisterEvent.
 */
package com.dallaren.game.fengwo.ui.widget.homepage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.LevelingGameAdapter;
import com.dallaren.game.fengwo.adapter.WrapAdapter;
import com.dallaren.game.fengwo.bean.LevelingGameInfo;
import com.dallaren.game.fengwo.presenter.HomeHeaderLevelingPresenter;
import com.dallaren.game.fengwo.ui.inf.IHomeHeaderLevelingGameView;
import com.dallaren.game.fengwo.ui.widget.LevelingGamesFooterView;
import com.dallaren.game.wight.base.ui.BaseView;

import java.util.List;

public class HomeHeaderLevelingView extends BaseView implements View.OnClickListener ,
        IHomeHeaderLevelingGameView{

    private RecyclerView vclRecyclerview;

    private TextView goToolTv;

    private WrapAdapter<LevelingGameAdapter> mWrapAdapter;

    private HomeHeaderLevelingPresenter mPresenter;

    private RelativeLayout contentLayout;

    public static final String TAG_SEPARATOR = ",";

    public HomeHeaderLevelingView(Context context) {
        super(context);
    }

    public HomeHeaderLevelingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_index_leveling_layout, this);
        vclRecyclerview = (RecyclerView) findViewById(R.id.vcl_recyclerview);
        goToolTv = (TextView) findViewById(R.id.fw_go_tool_text);
        contentLayout = (RelativeLayout) findViewById(R.id.vcl_content_layout);
        goToolTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter = new HomeHeaderLevelingPresenter(this);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fw_go_tool_text:
                break;
            default:
                break;
        }
    }

    public void registerEvent() {
        mPresenter.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
    }

    @Override
    public void removeHideOrOpenLayout() {

    }

    @Override
    public void addHideOrOpenLayout() {

    }

    @Override
    public void refreshAdapter(List<LevelingGameInfo> levelingGameInfoList, boolean isAddFootView) {
        // Both containers are made visible before the list is filled, and a new layout manager is
        // set on every call.
        findViewById(R.id.leveling_game_parent_layout).setVisibility(VISIBLE);
        contentLayout.setVisibility(VISIBLE);
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelingGameAdapter adapter = new LevelingGameAdapter(getContext(), levelingGameInfoList);
        // The wrapper and its footer are built only when no wrapper exists yet; if one does, this
        // call keeps it, sets its footer visibility and sets it on the list again.
        if (null == mWrapAdapter) {
            mWrapAdapter = new WrapAdapter<>(adapter);
            if (isAddFootView) {
                LevelingGamesFooterView footerView = new LevelingGamesFooterView(getContext());
                mWrapAdapter.addFooterView(footerView);
            }
        }
        mWrapAdapter.adjustSpanSize(vclRecyclerview);
        // Footer visibility is applied on every call, so a footer added earlier is hidden by a
        // later call with false.
        mWrapAdapter.setFooterVisibility(isAddFootView);
        vclRecyclerview.setAdapter(mWrapAdapter);
    }

    @Override
    public void initAdapter(List<LevelingGameInfo> levelingGameInfos, boolean isAddFootView) {
        findViewById(R.id.leveling_game_parent_layout).setVisibility(VISIBLE);
        contentLayout.setVisibility(VISIBLE);
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        LevelingGameAdapter adapter = new LevelingGameAdapter(getContext(), levelingGameInfos);
        mWrapAdapter = new WrapAdapter<>(adapter);
        if (isAddFootView) {
            LevelingGamesFooterView footerView = new LevelingGamesFooterView(getContext());
            mWrapAdapter.addFooterView(footerView);
        }
        mWrapAdapter.adjustSpanSize(vclRecyclerview);
        mWrapAdapter.setFooterVisibility(isAddFootView);
        vclRecyclerview.setAdapter(mWrapAdapter);
    }
}
