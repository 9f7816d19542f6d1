package com.dallaren.game.fengwo.pxkj.script.ui.view.inf;

import android.content.Context;

import com.dallaren.game.wight.base.ui.BaseView;

/** The floating script window that shows the pages of ScriptFuncPresenter. */
public interface IScriptFuncView {
    Context myContext();

    void setContent(BaseView view);

    void mydismiss();
}
