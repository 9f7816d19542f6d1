package com.dallaren.game.fengwo.bean.respone;

import java.util.List;

/** The log lines of a running cloud-hook order (XBY/HookLog). */
public class HookLogInfos {
    public List<String> HookLogs;
}
