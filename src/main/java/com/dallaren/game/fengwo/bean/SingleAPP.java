package com.dallaren.game.fengwo.bean;

/** One game as the single-game download button is given it. */
public class SingleAPP {
    public String AppIcon, AppName, GameID;

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setGameID(String gameID) {
        GameID = gameID;
    }
}
