// Stand-in for the kaopu core library: the stack of open activities, closed together on exit.
package com.kaopu.core.basecontent.helper;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every open activity. */
    public void AppExit(Context context) {
        for (Activity a : new ArrayList<>(mActivities)) {
            if (!a.isFinishing()) a.finish();
        }
        mActivities.clear();
    }
}
