package com.dallaren.game.fengwo.model.inf;

import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

/**
 * 数据统计页 逻辑接口
 */

public interface IDataStatisticsModel extends IHttpPageModel {
}
