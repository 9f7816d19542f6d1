package com.dallaren.game.permission;

/** Outcome of a runtime permission request. */
public interface PermissionCallback {
    void grantPermission(String[] permissions);

    void denyPermission(String[] permissions);

    /** Denied with "don't ask again": only the app's settings page can grant it now. */
    void denyNotRemindPermission(String[] permissions);
}
