package com.dallaren.game.fengwo.bean;

/** A developer's script DAU totals; TotalDAU is null when there is no data. */
public class ScriptDAUInfo {
    public String TotalDAU;
}
