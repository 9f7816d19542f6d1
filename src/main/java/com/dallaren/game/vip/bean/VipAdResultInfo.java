package com.dallaren.game.vip.bean;

import com.dallaren.game.fengwoscript.bean.SZScriptInfo;

/** The run-permission reply for a script: its download and key fields, and the VIP / anti-detection flags. */
public class VipAdResultInfo extends SZScriptInfo {
    /** 1: a card can be received. */
    public int IsReceiveCard;
    /** 1: anti-detection can't be skipped. */
    public int AntiDetectionFlag;
    public boolean IsBindPhone;
}
