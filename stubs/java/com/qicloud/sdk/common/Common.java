// Stand-in for the cloud-phone SDK's helpers: the screen size.
package com.qicloud.sdk.common;

import android.content.Context;

public class Common {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
