package com.dallaren.game.fengwoscript.presenter;

import com.dallaren.game.utils.SharepreferenceUtils;

/** Before a run, a temporary account is reminded once (per app run) to bind a phone. */
public class RemindUtil {
    private static boolean sCheckPhone;

    public static boolean showRemind() {
        return !sCheckPhone && SharepreferenceUtils.getSharedPreferencesToBoolean("IsTmpAccount", false);
    }

    public static void setCheckPhone(boolean checked) {
        sCheckPhone = checked;
    }
}
