package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.DataStatisticsScriptInfo;
import com.dallaren.game.model.PageInfo;

import java.util.List;

/** A page of yesterday's script live data (api/YesterdayLivingV6). */
public class DataStatisticsResultInfo {
    public List<DataStatisticsScriptInfo> rdata;
    public PageInfo pages;
}
