/*
 * Declares one load call that delivers its result to the passed UI data listener.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public interface IHomeHeaderModel {
    void loadGetHomeShortcutsData(final IUIDataListener UICallBack);
}
