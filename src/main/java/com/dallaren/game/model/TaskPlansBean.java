package com.dallaren.game.model;

/** A task plan of the power page (IPowerModel). */
public class TaskPlansBean {
}
