// Stand-in for the analytics service (UMeng events): the app's wrapper sends nothing.
package com.dallaren.game.tools.umeng;

import android.content.Context;

/** Stand-in for the UMeng analytics wrapper: events are counted on no server. */
public class UMManager {
    private static final UMManager INSTANCE = new UMManager();

    public static UMManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
    }
}
