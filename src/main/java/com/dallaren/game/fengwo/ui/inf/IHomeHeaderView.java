package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;

/** The home header as its presenter sees it: where the shortcuts go. */
public interface IHomeHeaderView {
    GetHomeShortcutsRecyclerAdapter getGetHomeShortcutsRecyclerAdapter();
}
