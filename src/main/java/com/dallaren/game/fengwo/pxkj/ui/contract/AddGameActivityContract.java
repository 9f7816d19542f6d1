/*
 * Declares the view and presenter pair for an add-game screen. The view supplies a context and a
 * RecyclerView, carries the loading-state contract and can close itself, while the presenter's
 * only operation of its own is load().
 */
package com.dallaren.game.fengwo.pxkj.ui.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dallaren.game.fengwo.pxkj.base.IBasePresenter;
import com.dallaren.game.fengwo.pxkj.base.IBaseView;
import com.dallaren.game.fengwo.pxkj.base.ILoadingState;

public interface AddGameActivityContract {

    interface IAddGameActivityView extends IBaseView<IAddGameActivityPresenter>, ILoadingState {

        void closeActivity();

        Context getCurrentContext();

        RecyclerView getRecyclerView();
    }

    interface IAddGameActivityPresenter extends IBasePresenter {
        void load();
    }

}
