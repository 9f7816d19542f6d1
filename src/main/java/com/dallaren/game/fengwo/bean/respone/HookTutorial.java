package com.dallaren.game.fengwo.bean.respone;

/** The hook guide of a game, shown until the user has read it (Game/ChannelsV2). */
public class HookTutorial {
    public long Id;
    public String CreateTime;
    public String Title;
    /** HTML. */
    public String Content;
}
