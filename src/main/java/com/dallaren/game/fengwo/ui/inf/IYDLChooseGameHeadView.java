package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;

import java.util.List;

/** Header of the game chooser: the cloud-phone limit and the recent games. */
public interface IYDLChooseGameHeadView {
    void hideLimitLayout();

    void showLimitLayout(int currenOnline, int maxOnline);

    void updateRecentlyGameAdapter(List<CloudHookChooseGameInfo> infos);
}
