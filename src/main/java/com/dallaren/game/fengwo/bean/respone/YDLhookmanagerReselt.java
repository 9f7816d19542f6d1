package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;

import java.util.List;

/** The user's cloud-hook orders (fwapp/OrderList). */
public class YDLhookmanagerReselt {
    public List<CloudHookManageGameInfo> rdata;
}
