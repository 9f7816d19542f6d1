// Stand-in for the cyjh utility library: device identifier.
package com.cyjh.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class TelephoneUtil {

    /** The phone's IMEI; where the system refuses it, the Android ID; else "". */
    public static String getIMEI(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (id != null) return id;
        } catch (Exception e) {
            // no permission, or not available on this Android version
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
