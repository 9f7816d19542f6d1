package com.dallaren.game.fengwo.bean;

/** An item of the left menu. */
public class SideMenuItem {
    public String name;
    /** What a tap opens (LeftMenuModel's codes). */
    public int type;

    public SideMenuItem(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
