package com.dallaren.game.fengwo.bean;

/** A navigation entry of the cloud-hook home: its label, icon and the ad command it runs. */
public class NavInfo {
    public String Name;
    public String Icon;
    public String ExecCommand;
    public String ExecArgs;
}
