package com.dallaren.game.fengwo.bean.request;

/** One page of a script's live data (api/LivingDetailV1). */
public class LivingDetailV1RequestInfo extends com.dallaren.game.model.request.PageRequestInfo {
    public long UserID;
    public String OnlyID;
}
