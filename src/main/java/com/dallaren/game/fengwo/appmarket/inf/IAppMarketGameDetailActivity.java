/*
 * View side of the game detail screen: load-state callbacks plus one call that delivers the parsed
 * detail response.
 */
package com.dallaren.game.fengwo.appmarket.inf;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.dallaren.game.fengwo.appmarket.respone.AppMarketGameDetailResponeInfo;

/**
 * Activity接口
 */
public interface IAppMarketGameDetailActivity extends ILoadViewState {
    void loadsuccess(AppMarketGameDetailResponeInfo responeInfo);
}
