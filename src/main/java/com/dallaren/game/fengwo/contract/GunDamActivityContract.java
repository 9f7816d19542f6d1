package com.dallaren.game.fengwo.contract;

import android.content.Context;

import com.dallaren.game.tools.preparadata.bean.HomeShortcuts;

import java.util.List;

public interface GunDamActivityContract {

    interface IView {
        void setBottomTabsData(List<HomeShortcuts> homeShortcutsList);

        Context getCurrentContext();
    }

    interface IPresenter {
        void loadBottomTabsData();
    }
}
