// Stand-in for the analytics service (page time): the app's wrapper sends nothing.
package com.dallaren.game.tools.mobclick;

import android.app.Activity;

/** Page-time analytics of a screen (the analytics service is not part of this build: nothing is sent). */
public class MobClickManager {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
