/*
 * Declares only the order-receipt request, with the same signature as the one in
 * ICloudHomePageXBYModel.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.YDLOrderReceiptRequestInfo;

public interface IYDLCloudVisualizationModel {
    void requestOrderReceipt(IUIDataListener callBack, YDLOrderReceiptRequestInfo info);
}
