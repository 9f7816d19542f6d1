package com.dallaren.game.fengwoscript.script.bean;

/** The files of a script directory and its decoded compiled content. */
public class ScriptPathInfo {
    public String lc_path;
    public String atc_Path;
    public String uiPath;
    public String uiCfgPath;
    public String rtd_path;
    public String uipPath;
    public byte[] compiledContent;
}
