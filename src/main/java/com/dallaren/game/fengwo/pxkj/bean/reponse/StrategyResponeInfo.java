/*
 * Holds one page of StrategyInfo entries in rdata, its PageInfo paging data, and two URL strings.
 */
package com.dallaren.game.fengwo.pxkj.bean.reponse;

import com.dallaren.game.fengwo.pxkj.bean.StrategyInfo;
import com.dallaren.game.model.PageInfo;

import java.util.List;

public class StrategyResponeInfo {
    public List<StrategyInfo> rdata;
    public PageInfo pages;
    public String helpurl;
    public String qqurl;
}
