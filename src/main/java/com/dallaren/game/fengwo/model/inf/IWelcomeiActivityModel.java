/*
 * Declares one request that sends a WelcomeRequestInfo and delivers the outcome to the given
 * listener.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.model.request.WelcomeRequestInfo;

public interface IWelcomeiActivityModel {
    void requestWelcomeImg(WelcomeRequestInfo requestInfo,IUIDataListener UICallBack);
}
