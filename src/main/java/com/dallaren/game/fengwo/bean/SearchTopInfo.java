package com.dallaren.game.fengwo.bean;

/** An ad item: its image, title and the command (with args) a tap runs; UserType 1 all, 2 VIP, 3 non-VIP. */
public class SearchTopInfo {
    public long Id;
    public String ImgUrl;
    public String Title;
    public String ExecCommand;
    public String ExecArgs;
    public int UserType;
}
