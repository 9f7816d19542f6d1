package com.dallaren.game.enums;

/** Where a post row sits in a list: TOPIC_HEAD marks a topic's pinned posts. */
public enum TwitterHeadEnum {
    TOPIC_HEAD
}
