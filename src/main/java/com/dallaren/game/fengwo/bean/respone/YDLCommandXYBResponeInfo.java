package com.dallaren.game.fengwo.bean.respone;

/** A reply of the service on the cloud phone: the command answered, whether its script runs (status 1), its time. */
public class YDLCommandXYBResponeInfo {
    public String command;
    public int status;
    public long time;
}
