package com.dallaren.game.model;

import com.dallaren.game.tools.ad.bean.AdBaseInfo;

/**
 * A feed topic. SType: 1 activity page, 2 topic, 3 activity page, 4 topic, 5 game list; url is the page,
 * IfBrower 1 opens it in the system browser. MatchKey: "|"-separated app labels it matches.
 */
public class TopicsInfo extends AdBaseInfo {
    public long ID;
    public int SType;
    public String STitle;
    public String MatchKey;
    public long Time;
    public int FromWhere;

    public long getID() {
        return ID;
    }

    public long getSTID() {
        return STID;
    }

    public int getSType() {
        return SType;
    }

    public int getIfBrower() {
        return IfBrower;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSTitle() {
        return STitle;
    }

    public void setSTitle(String STitle) {
        this.STitle = STitle;
    }

    public String getMatchKey() {
        return MatchKey;
    }

    public void setTime(long time) {
        Time = time;
    }

    public int getFromWhere() {
        return FromWhere;
    }

    public void setFromWhere(int fromWhere) {
        FromWhere = fromWhere;
    }
}
