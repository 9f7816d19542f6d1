package com.dallaren.game.fengwo.pxkj.script.ui.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dallaren.game.fengwo.pxkj.base.IBasePresenter;
import com.dallaren.game.fengwo.pxkj.base.IBaseView;
import com.dallaren.game.fengwo.pxkj.base.ILoadingState;

/**
 * Ties the script list view to its presenter. The view supplies the RecyclerView and the Context.
 */
public class ScriptListViewContract {
    public interface IScriptListView extends IBaseView<IScriptListViewPresenter>, ILoadingState {
        RecyclerView getScriptListView();
        Context getCurrentContext();
    }
    public interface IScriptListViewPresenter extends IBasePresenter{
         void loadData();
    }
}
