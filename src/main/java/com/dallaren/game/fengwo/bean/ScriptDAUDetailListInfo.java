package com.dallaren.game.fengwo.bean;

/** A day's script DAU detail: one row per script. */
public class ScriptDAUDetailListInfo {
    public java.util.List<Row> rdata;

    /** A script's users that day. */
    public static class Row {
        public String ScriptName;
        public int DAU;
    }
}
