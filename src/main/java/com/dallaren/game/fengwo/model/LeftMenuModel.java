package com.dallaren.game.fengwo.model;

import android.content.Context;

import com.dallaren.game.fengwo.bean.SideMenuItem;
import com.dallaren.game.fengwo.model.inf.ILeftMenuModel;
import com.dallaren.game.manager.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;

/** The left menu's entries; sendGetRequest reloads the account shown on its top. */
public class LeftMenuModel implements ILeftMenuModel {
    public static final int LOGIN = 1, MY_SCRIPT = 2, HELP = 3, SETTING = 4, VOUCHER = 5;

    @Override
    public void sendGetRequest(Context context) {
        LoginManager.getInstance().loadUserInfo();
    }

    @Override
    public ArrayList<SideMenuItem> setUnLoginMenuData() {
        return new ArrayList<>(Arrays.asList(new SideMenuItem("登录 / 注册", LOGIN), new SideMenuItem("游戏代金券", VOUCHER),
                new SideMenuItem("帮助", HELP), new SideMenuItem("设置", SETTING)));
    }

    @Override
    public ArrayList<SideMenuItem> setLoginMenuData() {
        return new ArrayList<>(Arrays.asList(new SideMenuItem("我的脚本", MY_SCRIPT), new SideMenuItem("游戏代金券", VOUCHER),
                new SideMenuItem("帮助", HELP), new SideMenuItem("设置", SETTING)));
    }
}
