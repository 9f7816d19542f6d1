package com.dallaren.game.fengwo.pxkj.core.models;

import android.content.Context;

import com.dallaren.game.R;

/** The first item of my virtual apps, the red packet: appPath "1" opens the red packet page, else the claim dialog. */
public class RedAppButton extends AppButton {
    private String appPath;

    public RedAppButton(Context context, String appPath) {
        super(context.getString(R.string.pxkj_red_bag), context.getResources().getDrawable(R.drawable.fw_w_first_send_icon_red));
        this.appPath = appPath;
    }

    @Override
    public String getAppPath() {
        return appPath;
    }

    @Override
    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }
}
