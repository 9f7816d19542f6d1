package com.dallaren.game.fengwo.pxkj.script.manager;

import android.content.Context;

import com.dallaren.game.fengwoscript.ui.ScriptFuncDialog;
import com.dallaren.game.fengwoscript.ui.ScriptRunView;

/** The floating views of the script service: the run button, and the script window it opens. */
public class SZFloatViewManager {
    private static final SZFloatViewManager INSTANCE = new SZFloatViewManager();
    private ScriptRunView mRunView;

    public static SZFloatViewManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        if (mRunView == null) mRunView = new ScriptRunView(context);
        mRunView.show();
    }

    public void dismiss() {
        if (mRunView != null) mRunView.dismiss();
        mRunView = null;
    }

    /** The script window is sized for the old orientation, so it closes; the run button moves itself. */
    public void onConfigurationChanged(Context context) {
        ScriptFuncDialog.dismissDialog();
    }

}
