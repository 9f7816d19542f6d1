package com.dallaren.game.fengwo.pxkj.core.models;

import android.graphics.drawable.Drawable;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** An app in the virtual space as the free-root pages show it. */
public interface AppData {
    boolean isLoading();

    String getPackageName();

    String getName();

    Drawable getIcon();

    GameInfo getGameInfo();

    void setGameInfo(GameInfo gameInfo);

    /** The installed APK path; "1" on the red-bag button. */
    String getAppPath();

    void setAppPath(String appPath);

    /** True once a reinstall was asked for: the item offers the repair button. */
    boolean isErrorMsg();

    void setIsErrorMsg(boolean errorMsg);
}
