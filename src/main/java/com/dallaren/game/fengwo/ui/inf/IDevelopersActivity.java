package com.dallaren.game.fengwo.ui.inf;

/** The developer centre: two tabs (data statistics, my published scripts) behind the developer gate. */
public interface IDevelopersActivity {
    void checkDataStatisticsTab();

    void unCheckMyPublicTab();

    void checkMyPublicTab();

    void unCheckDataStaticsTab();

    /** Covers the pages: not logged in, or not a developer. */
    void showNoLoginLayout();

    void hideNoLoginLayout();
}
