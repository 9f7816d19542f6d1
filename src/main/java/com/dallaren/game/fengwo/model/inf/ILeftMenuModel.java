/*
 * Pairs a void request taking a Context with two methods, each returning an ArrayList of
 * SideMenuItem, one per login state.
 */
package com.dallaren.game.fengwo.model.inf;

import android.content.Context;

import com.dallaren.game.fengwo.bean.SideMenuItem;

import java.util.ArrayList;

public interface ILeftMenuModel {
    void sendGetRequest(Context context);

    ArrayList<SideMenuItem> setUnLoginMenuData();

    ArrayList<SideMenuItem> setLoginMenuData();
}
