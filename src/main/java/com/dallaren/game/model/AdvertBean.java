package com.dallaren.game.model;

/** The advert of the power page (IPowerModel). */
public class AdvertBean {
}
