package com.dallaren.game.fengwo.bean.request;

/** Asks for the game account stored with a cloud-hook order (GET api/GetUserGameInfo). */
public class AccountSetupRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public long TopicID;
    public long OrderID;
}
