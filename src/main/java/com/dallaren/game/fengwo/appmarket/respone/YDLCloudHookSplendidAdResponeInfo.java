package com.dallaren.game.fengwo.appmarket.respone;

/** A page of activity ads (fwapp/ActStrategy): the same rows and paging as the strategies. */
public class YDLCloudHookSplendidAdResponeInfo extends com.dallaren.game.fengwo.pxkj.bean.reponse.StrategyResponeInfo {
}
