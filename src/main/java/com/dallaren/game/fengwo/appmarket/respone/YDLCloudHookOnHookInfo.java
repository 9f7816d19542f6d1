package com.dallaren.game.fengwo.appmarket.respone;

/** A hook strategy: a row of the same fwapp/GameStrategy list as pxkj StrategyInfo. */
public class YDLCloudHookOnHookInfo extends com.dallaren.game.fengwo.pxkj.bean.StrategyInfo {
}
