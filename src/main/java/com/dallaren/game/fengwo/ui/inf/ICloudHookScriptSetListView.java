package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;

import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

/** The scripts of a game for one hook type. */
public interface ICloudHookScriptSetListView {
    long getGameId();

    String getHookType();

    IRecyclerLoadView getIRecyclerLoadView();

    Context getCurrentContext();
}
