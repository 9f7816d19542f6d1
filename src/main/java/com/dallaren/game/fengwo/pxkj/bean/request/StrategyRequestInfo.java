/*
 * A paged strategy request; isVa is sent as isva=1 unless a caller changes it.
 */
package com.dallaren.game.fengwo.pxkj.bean.request;

public class StrategyRequestInfo extends BaseRequestInfo {


    /**
     * 页码
     */
    public int CurrentPage;

    /**
     * 每页数量
     */
    public int PageSize;

    public int isVa = 1;
}
