package com.dallaren.game.model;

import java.util.List;

/** Reply of api/GetSTListV1: the hot activities / topics feed and the time of its newest notice. */
public class TopicsResultTotalInfo {
    public Notices notices;
    public List<TopicsInfo> Rdata;
    public PageInfo Pages;
    /** The home headlines (sent with the first page). */
    public List<com.dallaren.game.fengwo.bean.TouTiao> TouTiao;

    public List<TopicsInfo> getRdata() { return Rdata; }

    public static class Notices {
        public String MaxTime;
    }
}
