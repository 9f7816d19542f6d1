package com.dallaren.game.tools.collectdata.bean;

/** The game a download/reservation event is about. */
public class CollectReserveGameInfo {
    public String GameName;
    public String GameId;

    public CollectReserveGameInfo(String gameName, String gameId) {
        GameName = gameName;
        GameId = gameId;
    }
}
