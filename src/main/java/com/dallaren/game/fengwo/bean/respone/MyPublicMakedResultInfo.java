package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.model.PageInfo;

import java.util.List;

/** A page of the scripts the user published (api/MyScriptListV1). */
public class MyPublicMakedResultInfo {
    public List<SZScriptInfo> rdata;
    public PageInfo pages;
}
