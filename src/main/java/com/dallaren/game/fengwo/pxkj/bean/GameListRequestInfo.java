package com.dallaren.game.fengwo.pxkj.bean;

import com.dallaren.game.fengwo.pxkj.bean.request.BaseRequestInfo;

/** The request of the server's game list (to match the phone's games against): the common fields only. */
public class GameListRequestInfo extends BaseRequestInfo {
}
