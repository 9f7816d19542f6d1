package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.model.TopicInfo;

import java.util.List;

/** The home "your games" block as its presenter drives it. */
public interface IHomeHeaderCrackGamesView {
    void removeHideOrOpenLayout();

    void addHideOrOpenLayout();

    void refreshAdapter(List<TopicInfo> topicInfos, boolean isAddFooterview);

    void refreshAdapter(List<TopicInfo> topicInfos);

    void setHideGameVisibility(int visibility);
}
