package com.dallaren.game.fengwo.bean;

import com.dallaren.game.model.request.BaseRequestInfo;

/** A cloud-hook game channel. */
public class YDLChannelsInfo {
    public long GameChannelId;
    public String ChannelName;

    /** Reservation of a new game (api/ReserveGame). */
    public static class OrderGameRequestInfo extends BaseRequestInfo {
        public long UserId, GameId, UserPhone;
    }
}
