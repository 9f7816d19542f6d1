package com.dallaren.game.redenvelop.model;

import com.dallaren.game.tools.ad.bean.AdBaseInfo;

/** A red-envelope entry shown on a page: Type is the page kind (1 topic page) and TopicID (AdBaseInfo) the topic; a tap runs its command. */
public class RedRequestResultInfoItem extends AdBaseInfo {
    public int Type;
    public String ImgUrl;
}
