/*
 * Builds a header for a game-choosing screen: a bar showing online usage and a three-column grid
 * of recently used games. Every constructor funnels into the three-argument one. It inflates the
 * layout and looks up the views first, then creates the adapter, because the adapter is attached
 * to the grid found during inflation. Callers then drive the header through the interface methods:
 * they show or hide the usage bar and pass in the recent-game list, which also decides whether the
 * grid and its caption are visible.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.YDLCloudRecentlyGameAdapter;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.ui.inf.IYDLChooseGameHeadView;
import com.dallaren.game.utils.IntentUtil;

import java.util.List;

public class YDLChooseGameHeadView extends LinearLayout implements IYDLChooseGameHeadView {

    private TextView titleLayout;
    private LinearLayout barLayout;
    private TextView tvUseNum;
    private TextView tvRecentlyGame;

    private RecyclerView rvRecentlyGame;
    private IAdapterHelp ydlRecentlyGameAdapter;

    public YDLChooseGameHeadView(Context context) {
        this(context, null);
    }

    public YDLChooseGameHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YDLChooseGameHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initData() {
        ydlRecentlyGameAdapter = new YDLCloudRecentlyGameAdapter(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each grid item carries its CloudHookChooseGameInfo as the view tag. A click
                // opens the cloud-hook web page for that game's last order id and order type, with
                // the fixed flag 1.
                CloudHookChooseGameInfo info = (CloudHookChooseGameInfo) v.getTag();
                IntentUtil.toCloudHookWebViewActivity(getContext(), info.LastOrderId, info.LastOrderType, 1);
            }
        });
        rvRecentlyGame.setAdapter((RecyclerView.Adapter)ydlRecentlyGameAdapter);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ydl_choose_game_headview, this);
        tvUseNum = (TextView)findViewById(R.id.cloudHookUseNum);
        barLayout = (LinearLayout)findViewById(R.id.fw_ygj_limit_bar_layout);
        titleLayout = (TextView)findViewById(R.id.fw_ygj_sub_title_layout);

        tvRecentlyGame = (TextView)findViewById(R.id.tv_recently_game);
        rvRecentlyGame = (RecyclerView)findViewById(R.id.rv_recently_game);
        // Three columns, so for example seven recent games fill two full rows and one item on a
        // third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        rvRecentlyGame.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void hideLimitLayout() {
        barLayout.setVisibility(GONE);
        titleLayout.setVisibility(GONE);
    }


    @Override
    public void showLimitLayout(int CurrenOnline,int MaxOnline) {
        barLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(VISIBLE);

        // Renders the two numbers as "(current/max)", so 3 and 10 give "(3/10)".
        tvUseNum.setText("(" + CurrenOnline + "/" + MaxOnline + ")");
    }

    @Override
    public void updateRecentlyGameAdapter(List<CloudHookChooseGameInfo> recentOrderGameInfos) {
        // A null or empty list hides both the caption and the grid without touching the adapter,
        // so items shown earlier stay in it, just hidden. A non-empty list shows both and hands
        // the list to the adapter.
        if (recentOrderGameInfos == null || recentOrderGameInfos.isEmpty()) {
            tvRecentlyGame.setVisibility(GONE);
            rvRecentlyGame.setVisibility(GONE);
        }else {
            tvRecentlyGame.setVisibility(VISIBLE);
            rvRecentlyGame.setVisibility(VISIBLE);
            ydlRecentlyGameAdapter.notifyDataSetChanged(recentOrderGameInfos);
        }
    }

}
