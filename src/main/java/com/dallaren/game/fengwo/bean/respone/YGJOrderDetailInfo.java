package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.Notices;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;

/** An order's details, its script and the unread notices (Order/OrderDetail, Order/CreateOrder). */
public class YGJOrderDetailInfo {
    public YGJOrderInfo OrderInfo;
    public SZScriptInfo ScriptInfo;
    public Notices notices;
}
