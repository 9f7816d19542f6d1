package com.dallaren.game.fengwoscript.bean;

/** The game the floating script window is open for. */
public class ScriptGameInfo {
    public long GameID;
    public String TopicName;
    public String ImgPath;
    public boolean SportXBY;
    public boolean SportYGJ;
}
