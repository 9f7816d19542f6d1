/*
 * Groups six asynchronous order and hook requests. Each takes the caller's IUIDataListener plus
 * its own request-info object and returns nothing, so results reach callers only through that
 * listener's success or VolleyError callback. The interface sets no order among the calls; any
 * sequencing between creating, checking, hooking and receipt requests is left to the caller.
 */
package com.dallaren.game.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.dallaren.game.model.request.HookCheckRequestInfo;
import com.dallaren.game.model.request.YDLCreateOrderRequestInfo;
import com.dallaren.game.model.request.YDLHookLogRequestInfo;
import com.dallaren.game.model.request.YDLOnHookRequestInfo;
import com.dallaren.game.model.request.YGJOrderDetailRequestInfo;

public interface ICloudHomePageXBYModel {

    void requestCreateOrder(IUIDataListener callBack, YDLCreateOrderRequestInfo info);

    void requestHookLog(IUIDataListener callBack, YDLHookLogRequestInfo info);

    void requestHookCheck(IUIDataListener callBack, HookCheckRequestInfo info);

    void requestOrderReceipt(IUIDataListener callBack, YDLOrderReceiptRequestInfo info);

    void requestOnHook(IUIDataListener callBack, YDLOnHookRequestInfo info);

    void requestOrderDetail(IUIDataListener callBack, YGJOrderDetailRequestInfo info);

}
