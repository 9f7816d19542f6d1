/*
 * Model contract for the game detail request, which is sent with a given context.
 */
package com.dallaren.game.fengwo.appmarket.inf;

import android.content.Context;

public interface IAppMarketGameDetailModel {

    void sendGetRequest(Context mContext);
}
