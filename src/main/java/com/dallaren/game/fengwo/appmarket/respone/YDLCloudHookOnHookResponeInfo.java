package com.dallaren.game.fengwo.appmarket.respone;

import com.dallaren.game.model.PageInfo;

import java.util.List;

/** A page of hook strategies (fwapp/GameStrategy, the endpoint of pxkj StrategyResponeInfo). */
public class YDLCloudHookOnHookResponeInfo {
    public List<YDLCloudHookOnHookInfo> rdata;
    public PageInfo pages;
}
