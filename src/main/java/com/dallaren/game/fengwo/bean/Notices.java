package com.dallaren.game.fengwo.bean;

/** What a list reply says beside its rows: the newest game's time, the count of unread bulletins. */
public class Notices {
    public String MaxGameTime;
    public int NoReadBulletinNum;
}
