package com.dallaren.game.fengwo.bean;

import com.dallaren.game.model.request.PageRequestInfo;

/** One page of a game category's games ("-1": any second category). */
public class FLCategoryGamesRequestInfo extends PageRequestInfo {
    public String FirstCategoryID;
    public String SecondCategoryID;
}
