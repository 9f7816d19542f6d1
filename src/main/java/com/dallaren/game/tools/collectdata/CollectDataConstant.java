package com.dallaren.game.tools.collectdata;

import java.util.UUID;

/** The guid that ties together the events of one visit to the app market; null outside it. */
public class CollectDataConstant {
    public static String GUID;

    public static void createGuid() {
        GUID = UUID.randomUUID().toString();
    }

    public static void resetGuidNull() {
        GUID = null;
    }
}
