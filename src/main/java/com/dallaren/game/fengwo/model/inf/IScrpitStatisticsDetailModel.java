/*
 * Declares one load taking a game name and a game id, which reports through a listener.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public interface IScrpitStatisticsDetailModel {

    public void loadData(String gameName, int gameId, IUIDataListener callBack);
}
