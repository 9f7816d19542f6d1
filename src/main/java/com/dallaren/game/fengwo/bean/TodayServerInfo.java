package com.dallaren.game.fengwo.bean;

/** A game of an app market list (new server openings, topic, category). */
public class TodayServerInfo {
    public long Id;
    /** The game: id, name, icon, short intro, APK size. */
    public long GameID;
    public String AppName, AppIcon, AppBrief, FileSize;
    /** A new server opening: its server, when it opens, 1 once the user booked it. */
    public String ServerName, OpenTime;
    public int IsOrder;
}
