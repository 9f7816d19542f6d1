package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.SearchTopInfo;

import java.util.List;

/** The home ad carousel as its presenter drives it. */
public interface IHomePageAdView {
    void refreshDataUI(List<SearchTopInfo> ads);

    void addSelectPointUI(int count, int selected);

    void setViewPagerForIndex(int index);

    int getCurrentItemIndex();

    void setAdNameForIndex(SearchTopInfo info);
}
