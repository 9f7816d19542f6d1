/*
 * Extends IHttpModel with three loaders: one keyed by a max id, one by a type plus a max id, and
 * one by a page number. Each reports through the passed listener.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

public interface IMessageNotificationModel extends IHttpModel {
    void loadDataForMaxId(int maxId, IUIDataListener UICallBack);

    void loadData(int type, int maxId, IUIDataListener UICallBack);

    void loadData(int page, IUIDataListener UICallBack);
}
