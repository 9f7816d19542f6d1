/*
 * Declares a page-numbered load whose result arrives through the supplied listener.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public interface IYDLCloudHookSplendidAdModel {

    public void loadData(int page, IUIDataListener listener);
}
