package com.dallaren.game.fengwo.pxkj.core.models;

import android.graphics.drawable.Drawable;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** An app installed in the virtual space for the first user; filled by PackageAppDataStorage. */
public class PackageAppData implements AppData {
    public String packageName;
    public String name;
    public Drawable icon;
    public String appPath;
    public GameInfo gameInfo;
    public boolean fastOpen;
    public boolean isFirstOpen;
    public boolean isLoading;
    public boolean errorMsg;

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public String getPackageName() {
        return packageName;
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
        return gameInfo;
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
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
        return errorMsg;
    }

    @Override
    public void setIsErrorMsg(boolean errorMsg) {
        this.errorMsg = errorMsg;
    }
}
