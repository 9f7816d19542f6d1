/*
 * Shows a popup when this app is running under a package name other than "com.dallaren.game" while
 * an app with that package name is installed. showDialog is the only public entry: it runs the
 * installed-app check first and builds the popup only if the check passes.
 */
package com.dallaren.game.fengwo.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import com.cyjh.util.PackageUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.view.dialog.ChildUpdateToFatherPopWin;

import java.util.List;

public class UpdateMainVersionModel {

    /**
     * 判断是否安装过正式包
     */
    private boolean haveFengWoDefaultVersion(Context context) {
        // The scan is skipped when this app is itself that package, so the popup never appears
        // there.
        if (!"com.dallaren.game".equals(BaseApplication.getInstance().getPackageName())) {
            List<PackageInfo> packageInfos = PackageUtil.getUserApp(context);
            for (PackageInfo info : packageInfos) {
                if ("com.dallaren.game".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示弹窗
     */
    private void showChildToFatherPopWin(Context context, View view) {
        // The popup is built fresh on each call with a fixed second argument of 2.
        ChildUpdateToFatherPopWin updateVersion = new ChildUpdateToFatherPopWin(context, 2);
        updateVersion.showAtLocation(view, 0, 0, 0);
    }

    /**
     * 已安装正式包时显示弹窗
     */
    public void showDialog(Context context,View view){
        if (haveFengWoDefaultVersion(context)) {
            showChildToFatherPopWin(context, view);
        }
    }
}
