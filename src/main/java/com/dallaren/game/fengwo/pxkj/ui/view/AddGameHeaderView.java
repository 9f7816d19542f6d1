package com.dallaren.game.fengwo.pxkj.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.fengwo.pxkj.ui.adapter.AddGameHeaderAdapter;

import java.util.List;

/**
 * Header of the add-game screen: the phone's games that match the server's list. A tap sends the game
 * to the free-root header, which installs it into the virtual space, and closes the screen.
 */
public class AddGameHeaderView extends LinearLayout {
    private final AddGameHeaderAdapter mAdapter;
    private final View mEmpty;

    public AddGameHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pxkj_view_add_game_header_layout, this);
        mEmpty = findViewById(R.id.tv_add_game_empty);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.rv_add_game_local);
        recycler.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new AddGameHeaderAdapter(context, v -> {
            AppInfo info = (AppInfo) v.getTag();
            IntentUtil.toLocalBroadcastForAppAdd(1, new AppInfoLite(info.packageName, info.path, info.fastOpen, info.gameInfo));
            ((Activity) getContext()).finish();
        });
        recycler.setAdapter(mAdapter);
    }

    public void updateRecentlyGameAdapter(List<AppInfo> appInfos) {
        mAdapter.notifyDataSetChanged(appInfos);
        mEmpty.setVisibility(appInfos.isEmpty() ? VISIBLE : GONE);
    }
}
