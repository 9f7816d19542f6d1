package com.dallaren.game.fengwo.model.inf;

import com.dallaren.game.wight.base.model.inf.IHttpPageModel;

/**
 * 发布过得脚本 逻辑接口
 */

public interface IMyPublicMakedModel extends IHttpPageModel {
}
