package com.dallaren.game.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.constants.Constants;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.HookInfo;
import com.dallaren.game.tools.push.manager.HookPushManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.NotificationUtil;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * The push channel's service: the push stand-in hands each message here as JSON (extra "umessage_key":
 * msg_id, title, text, url, or orderId/orderType for a cloud-hook order change).
 */
public class PushServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String body = intent == null ? null : intent.getStringExtra(Constants.UMESSAGE_KEY);
        if (body != null) {
            try {
                onMessage(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return START_STICKY;
    }

    private void onMessage(String body) throws JSONException {
        JSONObject m = new JSONObject(body);
        if (m.has("orderId")) {
            // An order changed: the order page refreshes and the one-key-daily tab gets its red point.
            HookInfo info = new HookInfo();
            info.orderId = m.getString("orderId");
            info.orderType = m.optString("orderType");
            HookPushManager.addMessage(m.getString("msg_id"));
            EventBus.getDefault().post(new CloudHookEvent.PushEvent(info));
            EventBus.getDefault().post(new GunDamMainActivity.PushEvent(true));
            return;
        }
        // Any other message: a notification that opens its page in the web page screen (a push click, where 3).
        AdResultInfoItem item = new AdResultInfoItem();
        item.AdName = m.optString("title");
        item.AdUrl = m.optString("url");
        Intent open = new Intent(this, com.dallaren.game.activity.Html5PageActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Constants.UMESSAGE_KEY, body)
                .putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, item).putExtra(MyValues.getInstance().TO_AD_FROM_WHERE, 3);
        NotificationUtil.showNotification(this, item.AdName, m.optString("text"), item.AdName, open);
    }
}
