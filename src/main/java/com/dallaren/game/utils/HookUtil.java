package com.dallaren.game.utils;

import com.dallaren.game.tools.push.manager.HookPushManager;

/** Cloud-hook helpers of the main screen. */
public class HookUtil {
    /** A cloud-hook notice (a pushed order change, not yet expired) is up: home ads give way to it. */
    public static boolean showHookPopToast() {
        return HookPushManager.hasMessages();
    }
}
