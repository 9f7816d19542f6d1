/*
 * Declares one parameterless request whose result is delivered only to the given IUIDataListener.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public interface ICloudHookChooseGameModel {

    void requestYDLGame(IUIDataListener callBack);
}
