package com.dallaren.game.fengwo.ui.local;

import android.content.Context;
import android.view.View;

import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;

/** The statistics screens' load states: the same as FwScriptLocalLoadHelper. */
public class DataLoadHelper extends FwScriptLocalLoadHelper {

    public DataLoadHelper(Context context, View content, View.OnClickListener retry) {
        super(context, content, retry);
    }
}
