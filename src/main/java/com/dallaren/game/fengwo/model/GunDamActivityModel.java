package com.dallaren.game.fengwo.model;

/** Model of the main screen; its tabs come from the cached preset, so it holds nothing yet. */
public class GunDamActivityModel {
}
