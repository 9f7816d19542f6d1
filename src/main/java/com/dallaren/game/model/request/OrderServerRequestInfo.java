package com.dallaren.game.model.request;

/** Booking of a game's new server opening. */
public class OrderServerRequestInfo extends BaseRequestInfo {
    public long OSID;
    public String UserPhone;
}
