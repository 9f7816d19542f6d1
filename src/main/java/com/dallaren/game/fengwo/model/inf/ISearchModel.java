/*
 * Adds to the paged HTTP model a listener-based hot-key loader and shuJuMaiDian, which takes only
 * an int count.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

public interface ISearchModel extends IHttpPageModel {
    void loadDataHotKey(IUIDataListener UIdataCallBack);

    void shuJuMaiDian(int count);
}
