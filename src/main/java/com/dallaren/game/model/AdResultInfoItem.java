package com.dallaren.game.model;

import java.io.Serializable;

/** One ad of a page (also the title and URL that the web page screen opens). */
public class AdResultInfoItem implements Serializable {
    public String AdName;
    public String AdUrl;
    public String AdImg;
    public int AdPage;
    public int AdType;
    public int AdObject;
    public long STID;
    public int IfBrower;
    public String From;

    public String getAdName() { return AdName; }

    public void setAdName(String adName) { AdName = adName; }

    public String getAdUrl() { return AdUrl; }

    public void setAdUrl(String adUrl) { AdUrl = adUrl; }

    public String getAdImg() { return AdImg; }

    public int getAdPage() { return AdPage; }

    public int getAdType() { return AdType; }

    public int getAdObject() { return AdObject; }

    public long getSTID() { return STID; }

    public int getIfBrower() { return IfBrower; }
}
