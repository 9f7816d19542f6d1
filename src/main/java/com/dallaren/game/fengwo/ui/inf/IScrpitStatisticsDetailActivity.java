package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

/** All the days of the scripts' users, by channel (the "all data" screen). */
public interface IScrpitStatisticsDetailActivity extends IRecyclerLoadView {
    void firdata();

    /** Highlights the Android (true) or iOS tab. */
    void changeTab(boolean isAndroidTab);
}
