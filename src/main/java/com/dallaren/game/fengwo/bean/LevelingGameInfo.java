package com.dallaren.game.fengwo.bean;

/** An auto-play ("leveling") game: its solution and the app it runs on. */
public class LevelingGameInfo {
    public long SolutionID;
    public String PackageNames;
    public String AutoPlayGameName;

    /** The same game (a topic page's copy equals the home list's). */
    @Override
    public boolean equals(Object o) {
        return o instanceof LevelingGameInfo && ((LevelingGameInfo) o).SolutionID == SolutionID;
    }

    @Override
    public int hashCode() {
        return (int) SolutionID;
    }
}
