/*
 * Looks up installed applications by process name, searching a list of installed apps that is
 * captured once, when the object is built.
 */
package com.dallaren.game.tools.clear;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtils {
	private List<ApplicationInfo> appList ;

	public AppUtils(Context context){
		super();
		appList = context.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
	}
	public ApplicationInfo getApplicationInfo(String pkgName) {
		if (pkgName != null) {
			for (ApplicationInfo info : appList) {
				// Matches on processName, not packageName; a null name or no match returns null.
				if (pkgName.equals(info.processName)) {
					return info;
				}
			}
		}
		return null;
	}
}
