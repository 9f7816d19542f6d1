/*
 * Declares one void request that takes an Android Context and an int flag.
 */
package com.dallaren.game.fengwo.model.inf;

import android.content.Context;

public interface IAppMarketModel {

    void sendGetRequest(Context context, int isgetmsgtime);


}
