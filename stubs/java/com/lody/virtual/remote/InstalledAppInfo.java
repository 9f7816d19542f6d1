// Stand-in for the virtual-app engine: an app installed in the virtual space and the users it is installed for.
package com.lody.virtual.remote;

public class InstalledAppInfo {
    public String packageName;
    /** The phone's APK of the app when it was installed. */
    public String apkPath;
    public int[] users = {0};

    public int[] getInstalledUsers() {
        return users;
    }
}
