package com.dallaren.game.fengwo.pxkj.core.models;

import android.graphics.drawable.Drawable;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** An app installed on the phone, with the server's game it matched (if any). */
public class AppInfo {
    public String packageName;
    public String path;
    public boolean fastOpen;
    public Drawable icon;
    public CharSequence name;
    public GameInfo gameInfo;
}
