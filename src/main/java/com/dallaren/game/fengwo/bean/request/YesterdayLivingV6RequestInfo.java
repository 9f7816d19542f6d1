package com.dallaren.game.fengwo.bean.request;

/** One page of yesterday's script live data (api/YesterdayLivingV6). */
public class YesterdayLivingV6RequestInfo extends com.dallaren.game.model.request.PageRequestInfo {
    public long UserID;
}
