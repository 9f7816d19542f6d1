package com.dallaren.game.fengwo.bean;

/** Reply of the cloud-hook script settings read / upload. */
public class CloudHookScriptInfo {
    /** The script's settings controls (the .ui JSON array) and the order's chosen values (.uicfg JSON). */
    public String ScriptUI, ScriptSettingInfo;
}
