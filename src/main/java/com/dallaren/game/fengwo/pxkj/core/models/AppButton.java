package com.dallaren.game.fengwo.pxkj.core.models;

import android.graphics.drawable.Drawable;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** An item of my virtual apps that is a button, not an app: a name and an icon, no package, game or path. */
abstract class AppButton implements AppData {
    private final String name;
    private final Drawable icon;

    AppButton(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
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
        return null;
    }

    @Override
    public void setAppPath(String appPath) {
    }

    @Override
    public boolean isErrorMsg() {
        return false;
    }

    @Override
    public void setIsErrorMsg(boolean errorMsg) {
    }
}
