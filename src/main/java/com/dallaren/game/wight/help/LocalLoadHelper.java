package com.dallaren.game.wight.help;

import android.content.Context;
import android.view.View;

import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;

/** The app's load helper under its other name: loading, empty and failed views in place of a content view. */
public class LocalLoadHelper extends FwScriptLocalLoadHelper {

    public LocalLoadHelper(Context context, View content, View loading, View empty, View failed, View.OnClickListener retry) {
        super(context, content, loading, empty, failed, retry);
    }
}
