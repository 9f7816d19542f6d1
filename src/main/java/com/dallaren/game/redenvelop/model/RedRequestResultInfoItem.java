package com.dallaren.game.redenvelop.model;

import com.dallaren.game.tools.ad.bean.AdBaseInfo;

/** A red-envelope entry shown on a page: Type is the page kind (1 topic page) and TopicID the topic; a tap runs its command. */
public class RedRequestResultInfoItem extends AdBaseInfo {
    public int Type;
    public long TopicID;
    public String ImgUrl;
}
