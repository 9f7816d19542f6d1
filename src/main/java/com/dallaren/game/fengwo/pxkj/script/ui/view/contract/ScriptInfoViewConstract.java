package com.dallaren.game.fengwo.pxkj.script.ui.view.contract;

import android.content.Context;

import com.dallaren.game.fengwo.pxkj.base.IBasePresenter;
import com.dallaren.game.fengwo.pxkj.base.IBaseView;
import com.dallaren.game.fengwo.pxkj.base.ILoadingState;

/** The page of the chosen script: permission, download, decode, then its settings and run. */
public class ScriptInfoViewConstract {
    public interface IScriptInfoViewView extends IBaseView<IScriptInfoViewPresenter>, ILoadingState {
        Context getCurrentContext();
    }

    public interface IScriptInfoViewPresenter extends IBasePresenter {
        void startScript();

        void stopScript();

        boolean isScriptNull();

        void load();
    }
}
