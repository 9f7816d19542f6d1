// Stand-in for the UMeng social SDK (QQ / WeChat sign-in and share): no platform app is reached, so every sign-in ends cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Signs in on the platform and reads the user's profile: here the user is never signed in. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, 0);
    }

    /** The platform app's answer; none comes here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
