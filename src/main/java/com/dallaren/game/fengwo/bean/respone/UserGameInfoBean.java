package com.dallaren.game.fengwo.bean.respone;

import com.dallaren.game.fengwo.bean.CloudHookUserGameInfo;

/** The game account of an order, as the order detail gives it (the same fields as the order list's). */
public class UserGameInfoBean extends CloudHookUserGameInfo {
}
