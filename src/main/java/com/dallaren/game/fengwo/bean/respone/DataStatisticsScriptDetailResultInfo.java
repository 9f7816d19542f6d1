package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.ScriptDAUItemInfo;
import com.dallaren.game.model.PageInfo;

import java.util.List;

/** A page of one script's live data (api/LivingDetailV1). */
public class DataStatisticsScriptDetailResultInfo {
    public List<ScriptDAUItemInfo> rdata;
    public PageInfo pages;
}
