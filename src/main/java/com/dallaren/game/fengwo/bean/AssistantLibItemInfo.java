package com.dallaren.game.fengwo.bean;

import com.dallaren.game.model.TopicInfo;

/** A topic in the assistant library, with the index letter it is sorted under ("#" for non-letters). */
public class AssistantLibItemInfo extends TopicInfo {
    public String letter;
}
