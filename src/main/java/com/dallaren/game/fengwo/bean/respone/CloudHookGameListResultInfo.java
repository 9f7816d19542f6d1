package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.Bulletin;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.NavInfo;
import com.dallaren.game.fengwo.bean.Notices;

import java.util.List;

/** The cloud-hook home: its games, navigation entries, notices and the user's card time (fwapp/DefaultPage). */
public class CloudHookGameListResultInfo {
    public List<CloudHookChooseGameInfo> rData;
    /** The games the user has orders for. */
    public List<CloudHookChooseGameInfo> OrderGames;
    public List<NavInfo> TopNav;
    public List<NavInfo> BottomNav;
    public String problemUrl;
    public Notices notices;
    public Bulletin globalBulletin;
    public String DurationCardTimes;
    /** Cloud phones in use and the most there can be (choose-game header). */
    public int CurrenOnline, MaxOnline;
}
