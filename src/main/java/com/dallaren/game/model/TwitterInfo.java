package com.dallaren.game.model;

import com.dallaren.game.enums.TwitterHeadEnum;

/** A post of a topic (its author's fields come from UserInfo); IfReTrans 2 marks a list ad row. */
public class TwitterInfo extends UserInfo {
    public long TwitterID;
    public TwitterHeadEnum HeadType;
    public int IfReTrans;
    public String AdAddUrl;
    public String AdImgUrl;
    public String AdName;
    public int AdObject;
    public long STID;
    public String STitle;
    public String Url;
    public int IfBrower;
    public String Content;
    public String CreateTime;

    public long getTwitterID() { return TwitterID; }

    public void setHeadType(TwitterHeadEnum headType) { HeadType = headType; }

    public void setIfReTrans(int ifReTrans) { IfReTrans = ifReTrans; }

    public String getAdAddUrl() { return AdAddUrl; }

    public void setAdAddUrl(String adAddUrl) { AdAddUrl = adAddUrl; }

    public String getAdImgUrl() { return AdImgUrl; }

    public void setAdImgUrl(String adImgUrl) { AdImgUrl = adImgUrl; }

    public String getAdName() { return AdName; }

    public void setAdName(String adName) { AdName = adName; }

    public int getAdObject() { return AdObject; }

    public void setAdObject(int adObject) { AdObject = adObject; }

    public long getSTID() { return STID; }

    public void setSTID(long STID) { this.STID = STID; }

    public String getSTitle() { return STitle; }

    public void setSTitle(String STitle) { this.STitle = STitle; }

    public String getUrl() { return Url; }

    public void setUrl(String url) { Url = url; }

    public int getIfBrower() { return IfBrower; }

    public void setIfBrower(int ifBrower) { IfBrower = ifBrower; }
}
