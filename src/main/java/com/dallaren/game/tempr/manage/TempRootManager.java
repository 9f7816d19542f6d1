package com.dallaren.game.tempr.manage;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;

/** Tells the user how the engine's temporary root ended. */
public class TempRootManager {
    private static final TempRootManager INSTANCE = new TempRootManager();

    public static TempRootManager getInstance() {
        return INSTANCE;
    }

    public void tempRootSuccess() {
        ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.temp_root_success));
    }

    public void tempRootFailed() {
        ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.temp_root_failed));
    }
}
