package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;

import java.util.List;

/** The list of games that can be added to cloud hooking. */
public interface ICloudHookAddGameView {
    void onLoadFailed();

    void onLoadEmpty();

    void addDataToAdapter(List<CloudHookChooseGameInfo> list);
}
