package com.dallaren.game.fengwo.bean;

/** The bulletin that pops up once on the cloud-hook home (a YGJ3NoticeInfo with its Id). */
public class Bulletin extends YGJ3NoticeInfo {
    public String Id;
}
