package com.dallaren.game.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.utils.SharepreferenceUtils;

/** The phone's screen as the virtual space's games and scripts use it. */
public class PXKJScreenManager {

    public static Configuration getScreenConfig() {
        return BaseApplication.getInstance().getResources().getConfiguration();
    }

    /** The whole screen in pixels, width the short side: what the script engine's colour search reads. */
    public static void saveRealMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        SharepreferenceUtils.setSharePreferencesToInt("pxkj_screen_width_key", Math.min(dm.widthPixels, dm.heightPixels));
        SharepreferenceUtils.setSharePreferencesToInt("pxkj_screen_height_key", Math.max(dm.widthPixels, dm.heightPixels));
    }

    /** A game's screen fills the whole window. */
    public static void fixLayoutParams(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.getWindow().setAttributes(lp);
    }
}
