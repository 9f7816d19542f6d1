package com.dallaren.game.fengwo.bean;

/** An item of the left menu. */
public class SideMenuItem {
}
