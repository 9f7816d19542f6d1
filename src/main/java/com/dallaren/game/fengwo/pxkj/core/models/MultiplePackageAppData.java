package com.dallaren.game.fengwo.pxkj.core.models;

import android.graphics.drawable.Drawable;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** A further copy of an app of the virtual space, installed for another user; it shares the app's data and game. */
public class MultiplePackageAppData implements AppData {
    public PackageAppData appInfo;
    public int userId;
    public boolean isFirstOpen;
    public boolean isLoading;
    private boolean errorMsg;

    public MultiplePackageAppData(PackageAppData appInfo, int userId) {
        this.appInfo = appInfo;
        this.userId = userId;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public String getPackageName() {
        return appInfo.packageName;
    }

    @Override
    public String getName() {
        return appInfo.name;
    }

    @Override
    public Drawable getIcon() {
        return appInfo.icon;
    }

    @Override
    public GameInfo getGameInfo() {
        return appInfo.gameInfo;
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        appInfo.gameInfo = gameInfo;
    }

    @Override
    public String getAppPath() {
        return appInfo.appPath;
    }

    @Override
    public void setAppPath(String appPath) {
        appInfo.appPath = appPath;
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
