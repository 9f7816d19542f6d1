package com.dallaren.game.tools.push.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallaren.game.application.BaseApplication;

import java.util.Map;

/** Pushed cloud-hook order changes, kept (by message id) until they expire. */
public class HookPushManager {
    /** How long a hook message is kept. */
    public static final long KEEP_MS = 24 * 3600 * 1000L;

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("hook_push_messages", Context.MODE_PRIVATE);
    }

    /** Keeps a message until now + KEEP_MS. */
    public static void addMessage(String msgId) {
        sp().edit().putLong(msgId, System.currentTimeMillis() + KEEP_MS).apply();
    }

    public static void clearExpiredMessages() {
        SharedPreferences.Editor e = sp().edit();
        for (Map.Entry<String, ?> m : sp().getAll().entrySet()) {
            if ((Long) m.getValue() < System.currentTimeMillis()) e.remove(m.getKey());
        }
        e.apply();
    }

    public static boolean hasMessages() {
        for (Object expire : sp().getAll().values()) {
            if ((Long) expire >= System.currentTimeMillis()) return true;
        }
        return false;
    }
}
