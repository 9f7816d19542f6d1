package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.LevelingGameInfo;

import java.util.List;

/** The home leveling-games block as its presenter drives it. */
public interface IHomeHeaderLevelingGameView {
    void removeHideOrOpenLayout();

    void addHideOrOpenLayout();

    void refreshAdapter(List<LevelingGameInfo> list, boolean isAddFootView);

    void initAdapter(List<LevelingGameInfo> list, boolean isAddFootView);
}
