// Stand-in for the install/launch analytics service: the app's wrapper sends nothing.
package com.dallaren.game.tools.reyun;

/** Install/launch analytics (the analytics service is not part of this build: nothing is sent). */
public class RYManager {
    public static void exitSDK() {
    }
}
