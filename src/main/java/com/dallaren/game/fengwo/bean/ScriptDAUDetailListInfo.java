package com.dallaren.game.fengwo.bean;

/** One row of a day's script DAU detail. */
public class ScriptDAUDetailListInfo {
}
