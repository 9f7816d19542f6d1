package com.dallaren.game.wight.base.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** A model that loads one request and reports to the listener. */
public interface IHttpModel {
    void loadData(IUIDataListener listener);

    void loadData(IUIDataListener listener, Object param);
}
