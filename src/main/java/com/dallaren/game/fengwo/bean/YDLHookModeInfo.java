package com.dallaren.game.fengwo.bean;

/** A hook mode offered for a game. */
public class YDLHookModeInfo {
    /** "XTH" (script hooking) or "XBY" (cloud phone). */
    public String HookType;
    public String Name;
    public String Intro;
}
