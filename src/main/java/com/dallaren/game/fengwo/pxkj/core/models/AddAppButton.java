package com.dallaren.game.fengwo.pxkj.core.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** The last item of my virtual apps: opens the add-game screen. */
public class AddAppButton implements AppData {
    private final String name;
    private final Drawable icon;

    public AddAppButton(Context context) {
        name = context.getString(R.string.ydl_add_game);
        icon = context.getResources().getDrawable(android.R.drawable.ic_input_add);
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
