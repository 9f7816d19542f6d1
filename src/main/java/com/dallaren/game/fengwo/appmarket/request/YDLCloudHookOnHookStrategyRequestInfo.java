package com.dallaren.game.fengwo.appmarket.request;

/** One page of the hook strategies or of the activity ads. */
public class YDLCloudHookOnHookStrategyRequestInfo extends com.dallaren.game.model.request.PageRequestInfo {
}
