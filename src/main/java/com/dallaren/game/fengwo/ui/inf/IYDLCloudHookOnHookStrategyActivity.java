package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.wight.base.ui.inf.IRecyclerLoadView;

/** The hook strategies screen as its presenter drives it. */
public interface IYDLCloudHookOnHookStrategyActivity extends IRecyclerLoadView {
}
