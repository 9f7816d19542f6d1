package com.dallaren.game.fengwo.bean.request;

/** Home shortcuts newer than the last seen topic and game times. */
public class GetHomeShortcutsRequestInfo extends com.dallaren.game.model.request.BaseRequestInfo {
    public String MaxSTTime;
    public String MaxGameTime;
}
