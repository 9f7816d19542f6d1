package com.dallaren.game.manager;

/** Push side of the app: the title of its notifications. */
public class PushManager {
    public static final String NOTIFICATION_TITLE = "游戏助手";
}
