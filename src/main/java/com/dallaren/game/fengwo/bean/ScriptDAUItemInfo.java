package com.dallaren.game.fengwo.bean;

/** One row of a developer's script DAU list. */
public class ScriptDAUItemInfo {
    public String DateInfo;
    public int DAU;
}
