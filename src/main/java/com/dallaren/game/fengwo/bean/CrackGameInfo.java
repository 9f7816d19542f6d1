package com.dallaren.game.fengwo.bean;

/** A game of the crack (assist) game list. */
public class CrackGameInfo {
}
