package com.dallaren.game.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** The phone maker's system (ROM), told by Build.MANUFACTURER, and its name to show in the floating-window guide. */
public class RomUtils {
    private static final Map<String, String> sMap = new HashMap<>();

    /** Fills the ROM -> shown name map. */
    public static void setMapValue() {
        sMap.put("OPPO", "OPPO手机");
        sMap.put("VIVO", "vivo手机");
        sMap.put("MIUI", "小米手机");
        sMap.put("OTHER", "您的手机");
    }

    public static Map<String, String> getMap() {
        if (sMap.isEmpty()) setMapValue();
        return sMap;
    }

    /** "OPPO", "VIVO", "MIUI" or "OTHER". */
    public static String getRomName() {
        String m = String.valueOf(Build.MANUFACTURER).toUpperCase();
        if (m.contains("OPPO")) return "OPPO";
        if (m.contains("VIVO")) return "VIVO";
        if (m.contains("XIAOMI")) return "MIUI";
        return "OTHER";
    }
}
