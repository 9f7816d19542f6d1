package com.dallaren.game.redenvelop.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dallaren.game.js.BaseJsCallAndroid;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.utils.IntentUtil;

/** The red packet page: the signed-in user's red packet URL (signed), in the web page screen; logged out: the login. */
public class RedGuiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.toLoginChangeActivity(this);
        } else {
            AdResultInfoItem item = new AdResultInfoItem();
            item.setAdName("我的红包");
            item.setAdUrl(new BaseJsCallAndroid().getAppSigner(LoginManager.getInstance().getRedurl(), 1));
            IntentUtil.toTemporary(this, item, 99);
        }
        finish();
    }
}
