package com.dallaren.game.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallaren.game.application.BaseApplication;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class Util {

    /** This build is the standard edition, not the advanced one. */
    public static boolean isAdvanceVersion() {
        return false;
    }

    public static boolean isCollectionEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /** Deletes a file or a whole folder. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children) deleteFile(f);
        }
        file.delete();
    }

    public static void keyboardHide(Activity activity) {
        View v = activity.getCurrentFocus();
        if (v != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /** This install's device code, made once and kept. */
    public static String getUUID() {
        String id = SharepreferenceUtils.getSharedPreferencesToString("device_uuid", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharepreferenceUtils.setSharedPreferencesToString("device_uuid", id);
        }
        return id;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void copyVoucherCodeToClipboard(String code) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("voucher", code));
    }

    /** The service intent with its component set (an implicit one resolved to this app's one service). */
    public static Intent getExplicitIntent(Context context, Intent intent) {
        if (intent.getComponent() != null) return intent;
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0);
        if (list == null || list.size() != 1) return intent;
        ResolveInfo ri = list.get(0);
        return new Intent(intent).setComponent(new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name));
    }
}
