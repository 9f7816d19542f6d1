package com.dallaren.game.fengwoscript.bean.request;

import com.dallaren.game.fengwo.pxkj.bean.request.BaseRequestInfo;

/** Asks for the SMS code to bind a phone. */
public class BindPhoneMsgRequestInfo extends BaseRequestInfo {
    public String Tel;
}
