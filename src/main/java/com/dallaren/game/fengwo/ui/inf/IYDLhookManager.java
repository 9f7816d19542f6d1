package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

import java.util.List;

/** The "my orders" screen as its presenter drives it. */
public interface IYDLhookManager extends IRecyclerLoadView {
    void firdata();

    void setData(List<CloudHookManageGameInfo> infos);
}
