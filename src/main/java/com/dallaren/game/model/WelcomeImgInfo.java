package com.dallaren.game.model;

import com.dallaren.game.tools.ad.bean.AdBaseInfo;

import java.util.List;

/** Reply of api/GetWelcomeV6: ImgList holds the welcome images, each an ad a tap opens. */
public class WelcomeImgInfo extends AdBaseInfo {
    public String ImgPath;
    public List<WelcomeImgInfo> ImgList;

    public String getTitle() { return Title; }

    public String getImgPath() { return ImgPath; }

    public List<WelcomeImgInfo> getImgList() { return ImgList; }
}
