package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.YDLChannelsInfo;

import java.util.List;

/** A game, its hook tutorial and the channels it can be cloud-hooked on (Game/ChannelsV2). */
public class ChannelsV2Info {
    public CloudHookChooseGameInfo GameInfo;
    public HookTutorial HookTutorial;
    public List<YDLChannelsInfo> RData;
}
