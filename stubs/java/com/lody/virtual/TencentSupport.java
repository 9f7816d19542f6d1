// Stand-in for the virtual-app engine's support of Tencent apps (WeChat, QQ): installs them from the phone.
package com.lody.virtual;

import com.lody.virtual.client.core.VirtualCore;

import java.util.Arrays;
import java.util.List;

public class TencentSupport {
    public static final List<String> TENCENT_APP = Arrays.asList("com.tencent.mm", "com.tencent.mobileqq");

    /** Installs for the user each Tencent app the phone has and the space lacks. */
    public static void installTApps(int userId) {
        for (String pkg : TENCENT_APP) {
            if (VirtualCore.get().getInstalledAppInfo(pkg, 0) == null) installPakcage(VirtualCore.get(), pkg, userId);
        }
    }

    public static boolean installPakcage(VirtualCore core, String pkg, int userId) {
        return userId == 0 ? core.installPackage(pkg, null).isSuccess : core.installPackageAsUser(userId, pkg);
    }
}
