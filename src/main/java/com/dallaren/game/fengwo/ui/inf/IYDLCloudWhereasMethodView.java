package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;

import com.dallaren.game.fengwo.bean.YDLHookModeInfo;
import com.dallaren.game.fengwo.bean.request.YDLHookModeRequestInfo;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

import java.util.List;

/** The hook modes of a game. */
public interface IYDLCloudWhereasMethodView {
    YDLHookModeRequestInfo getRequestInfo();

    void addDataToAdapter(List<YDLHookModeInfo> list);

    IRecyclerLoadView getIRecyclerLoadView();

    Context getCurrContext();
}
