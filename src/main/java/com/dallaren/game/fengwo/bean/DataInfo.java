package com.dallaren.game.fengwo.bean;

/** Header of an app market list (game topic or category). */
public class DataInfo {
    public String Title, ImgUrl, Describe;
}
