package com.dallaren.game.tools.ad.bean;

import java.io.Serializable;

/**
 * What an ad or entry opens. New style: Command + CommandArgs (+ Title). Old style (no Command):
 * AdObject with STID, TopicID or url, IfBrower 1 = system browser. From names the source for stats.
 */
public class AdBaseInfo implements Serializable {
    public String Command;
    public String CommandArgs;
    public String Title;
    public String From;
    public String url;
    public int AdObject;
    public int IfBrower;
    public long STID;
    public long TopicID;
}
