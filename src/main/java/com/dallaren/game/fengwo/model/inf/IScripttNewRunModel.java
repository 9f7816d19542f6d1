package com.dallaren.game.fengwo.model.inf;

import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

/**
 *  我的设备、运行排行榜 列表
 */

public interface IScripttNewRunModel  extends IHttpPageModel  {
}
