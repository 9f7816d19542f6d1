package com.dallaren.game.fengwo.pxkj.bean;

/** A strategy article: its title, its web page and its picture. */
public class StrategyInfo {
    public String Title;
    public String ContentUrl;
    public String ImgUrl;
}
