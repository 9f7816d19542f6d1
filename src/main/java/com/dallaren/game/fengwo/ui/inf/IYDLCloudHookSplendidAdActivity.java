package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

/** The cloud-hook events screen as its presenter drives it. */
public interface IYDLCloudHookSplendidAdActivity extends IRecyclerLoadView {
    void firdata();
}
