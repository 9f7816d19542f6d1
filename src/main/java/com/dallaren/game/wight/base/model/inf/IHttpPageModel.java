package com.dallaren.game.wight.base.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** A model that loads one page of a list. */
public interface IHttpPageModel {
    void loadData(int page, IUIDataListener listener);

    void loadData(int page, IUIDataListener listener, Object param);
}
