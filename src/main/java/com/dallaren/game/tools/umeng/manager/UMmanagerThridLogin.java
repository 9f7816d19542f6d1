package com.dallaren.game.tools.umeng.manager;

import android.app.Activity;
import android.content.Intent;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tools.umeng.bean.QQUserInfo;
import com.dallaren.game.tools.umeng.bean.WXUserInfo;
import com.dallaren.game.tools.umeng.inf.ThirdLoginCallback;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** QQ / WeChat sign-in through the UMeng social SDK. */
public class UMmanagerThridLogin {
    private static final UMmanagerThridLogin INSTANCE = new UMmanagerThridLogin();

    public static UMmanagerThridLogin getInstance() {
        return INSTANCE;
    }

    public void loginThridQQ(Activity activity, ThirdLoginCallback<QQUserInfo> callback) {
        login(activity, SHARE_MEDIA.QQ, QQUserInfo.class, callback);
    }

    public void loginThridWX(Activity activity, ThirdLoginCallback<WXUserInfo> callback) {
        login(activity, SHARE_MEDIA.WEIXIN, WXUserInfo.class, callback);
    }

    private <T> void login(Activity activity, SHARE_MEDIA platform, final Class<T> type, final ThirdLoginCallback<T> callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA p) {
            }

            @Override
            public void onComplete(SHARE_MEDIA p, int action, Map<String, String> data) {
                callback.authSuccess();
                Gson gson = new Gson();
                callback.getInfoSuccess(gson.fromJson(gson.toJson(data), type));
            }

            @Override
            public void onError(SHARE_MEDIA p, int action, Throwable t) {
                callback.getInfoFail();
            }

            @Override
            public void onCancel(SHARE_MEDIA p, int action) {
                callback.getInfoFail();
            }
        });
    }

    /** The QQ app's answer (request 11101) goes back to the SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(BaseApplication.getInstance()).onActivityResult(requestCode, resultCode, data);
    }
}
