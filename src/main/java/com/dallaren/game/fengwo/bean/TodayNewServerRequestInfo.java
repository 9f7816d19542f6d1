package com.dallaren.game.fengwo.bean;

import com.dallaren.game.model.request.PageRequestInfo;

/** One page of the new server openings of a day. */
public class TodayNewServerRequestInfo extends PageRequestInfo {
    public int Date;
}
