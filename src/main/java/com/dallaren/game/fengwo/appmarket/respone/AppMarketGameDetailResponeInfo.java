package com.dallaren.game.fengwo.appmarket.respone;

import java.util.List;

/** The details of one app-market game. */
public class AppMarketGameDetailResponeInfo {
    public long Id;
    public String AppName, AppIcon, SuperScriptTags, DownNum, FeaturesTags, AppTags, NewServiceInfo, AppBrief,
            GameFeatures, RechargeRebate, FileSize, OfficialVersion, AdaptFirmware, CategoryName, GameLang, DateStr,
            FileUrl, PackageName, InnerVersion;
    /** Screenshot orientation: 0 or 1 portrait, 2 landscape. */
    public int Direction;
    public List<ResUr> ResUrlList;

    /** An introduction resource; ResType 1 is an image. */
    public static class ResUr {
        public int ResType;
        public String ResUrl;
    }
}
