package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.YDLChannelsInfo;
import com.dallaren.game.fengwo.bean.request.YDLChannelsRequestInfo;
import com.dallaren.game.fengwo.bean.respone.HookTutorial;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

import java.util.List;

/** The channel grid of a game. */
public interface IYDLCloudHookChooseGameChannelView {
    YDLChannelsRequestInfo getRequestInfo();

    void setGameInfo(CloudHookChooseGameInfo info);

    void showGameGuide(HookTutorial hookTutorial);

    void addDataToAdapter(List<YDLChannelsInfo> list);

    IRecyclerLoadView getIRecyclerLoadView();

    Context getCurrContext();
}
