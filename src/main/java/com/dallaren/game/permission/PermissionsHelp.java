package com.dallaren.game.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

/** Asks for one runtime permission through a headless fragment, so the host activity forwards nothing. */
public class PermissionsHelp {

    public void requestPermission(Activity activity, String permission, int requestCode, PermissionCallback callback) {
        String[] ps = {permission};
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.grantPermission(ps);
            return;
        }
        Request f = new Request();
        f.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(f, "permission" + requestCode).commitNow();
        f.requestPermissions(ps, requestCode);
    }

    public static class Request extends Fragment {
        PermissionCallback mCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            if (mCallback != null && permissions.length > 0) {
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) mCallback.grantPermission(permissions);
                else if (getActivity().shouldShowRequestPermissionRationale(permissions[0])) mCallback.denyPermission(permissions);
                else mCallback.denyNotRemindPermission(permissions);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
