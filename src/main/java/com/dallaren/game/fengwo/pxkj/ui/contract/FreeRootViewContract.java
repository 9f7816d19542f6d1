/*
 * Declares the view and presenter pair for a screen that lists apps. The presenter adds apps from
 * AppInfoLite, deletes AppData entries, clears delete icons, refreshes the screen, opens login,
 * shows a match-loading state and reports the delete-icon visibility as an int.
 */
package com.dallaren.game.fengwo.pxkj.ui.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dallaren.game.fengwo.pxkj.base.IBasePresenter;
import com.dallaren.game.fengwo.pxkj.base.IBaseView;
import com.dallaren.game.fengwo.pxkj.base.ILoadingState;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite;

public interface FreeRootViewContract {

    interface IFreeRootViewPresenter extends IBasePresenter {

        /**
         * 页面出于非操作状态，去除删除icon
         */
        void cancleDelIcon();

        /**
         * 删除app
         */
        void deleteApp(AppData appData);

        /**
         * 外部添加新的app
         */
        void addApp(AppInfoLite info);

        /**
         * 刷新界面
         */
        void updateView();

        /**
         * 跳转到登录页面
         */
        void toLoginActivity();

        /**
         * 刷新匹配loading
         */
        void showFixAppMatchLoading();

        /**
         * 判断删除按钮是否显示
         */
        int delIconVisible();

    }

    /**
     * The view also extends ILoadingState, so showing loading indicators belongs to the view's
     * side of the contract, while the presenter only triggers it.
     */
    interface IFreeRootViewView extends IBaseView<IFreeRootViewPresenter>, ILoadingState {

        /**
         * 获取当前的上下文对象
         */
        Context getCurrentContext();
        RecyclerView getStrategyRecycler();

        void close();

    }

}
