package com.dallaren.game.fengwo.pxkj.core.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** The first item of my virtual apps, the red packet: appPath "1" opens the red packet page, else the claim dialog. */
public class RedAppButton implements AppData {
    private final String name;
    private final Drawable icon;
    private String appPath;

    public RedAppButton(Context context, String appPath) {
        name = context.getString(R.string.pxkj_red_bag);
        icon = context.getResources().getDrawable(R.drawable.fw_w_first_send_icon_red);
        this.appPath = appPath;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public GameInfo getGameInfo() {
        return null;
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
    }

    @Override
    public String getAppPath() {
        return appPath;
    }

    @Override
    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    @Override
    public boolean isErrorMsg() {
        return false;
    }

    @Override
    public void setIsErrorMsg(boolean errorMsg) {
    }
}
