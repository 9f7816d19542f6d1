package com.dallaren.game.fengwo.bean;

import java.util.List;

/** Reply of a game topic / category list: its header and one page of games. */
public class AppMarketListResponseInfo {
    public DataInfo Data;
    public List<TodayServerInfo> Rdata;
}
