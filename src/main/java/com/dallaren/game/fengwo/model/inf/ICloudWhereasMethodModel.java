/*
 * Subtype of IHttpModel that adds no methods, so implementations supply only the inherited HTTP
 * contract.
 */
package com.dallaren.game.fengwo.model.inf;

import com.dallaren.game.wight.base.model.inf.IHttpModel;

public interface ICloudWhereasMethodModel extends IHttpModel {
}
