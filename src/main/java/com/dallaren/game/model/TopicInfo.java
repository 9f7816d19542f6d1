package com.dallaren.game.model;

import java.io.Serializable;

/** A game zone ("topic"); Package holds the game's app labels and PackageNames its package names, "|"-separated. */
public class TopicInfo implements Serializable {
    public long TopicID;
    public String TopicName;
    public String ImgPath;
    public String BgImg;
    public String FnTags;
    public String Package;
    /** Package name of the installed app this topic was matched to. */
    public String Package2;
    public String PackageNames;
    public long Time;
    public int IfRecommend;
    public int Attention;
    public int ScriptCount;
    public int XBYScriptNum;
    public int YGJScriptNum;
    public boolean SportYGJ;
    public boolean SportXBY;
    public int isShield;
    /** -1 hidden, 1 shown again, 0 neither. */
    public int isHidden;
    public int isVip;

    public long getTopicID() { return TopicID; }

    public void setTopicID(long topicID) { TopicID = topicID; }

    public String getTopicName() { return TopicName; }

    public void setTopicName(String topicName) { TopicName = topicName; }

    public String getImgPath() { return ImgPath; }

    public void setImgPath(String imgPath) { ImgPath = imgPath; }

    public String getBgImg() { return BgImg; }

    public void setBgImg(String bgImg) { BgImg = bgImg; }

    public String getFnTags() { return FnTags; }

    public void setFnTags(String fnTags) { FnTags = fnTags; }

    public String getPackage() { return Package; }

    public void setPackage(String aPackage) { Package = aPackage; }

    public long getTime() { return Time; }

    public void setTime(long time) { Time = time; }

    public int getIfRecommend() { return IfRecommend; }

    public void setIfRecommend(int ifRecommend) { IfRecommend = ifRecommend; }

    public int getAttention() { return Attention; }

    public void setAttention(int attention) { Attention = attention; }

    public int getScriptCount() { return ScriptCount; }

    public void setScriptCount(int scriptCount) { ScriptCount = scriptCount; }

    public boolean isSportYGJ() { return SportYGJ; }

    public int getXBYScriptNum() { return XBYScriptNum; }

    public int getYGJScriptNum() { return YGJScriptNum; }

    /** The same topic matched to the same installed app (lists read back from the prefs hold copies). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TopicInfo)) return false;
        TopicInfo t = (TopicInfo) o;
        return TopicID == t.TopicID && (Package2 == null ? t.Package2 == null : Package2.equals(t.Package2));
    }

    @Override
    public int hashCode() {
        return (int) TopicID * 31 + (Package2 == null ? 0 : Package2.hashCode());
    }
}
