package com.dallaren.game.fengwo.pxkj.tools.loadstate.helper;

import android.content.Context;
import android.view.View;

import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;

/** The app's load helper under the virtual space's name: loading, empty and failed views in place of a content view. */
public class PXKJLocalLoadHelper extends FwScriptLocalLoadHelper {

    public PXKJLocalLoadHelper(Context context, View content, View loading, View empty, View failed, View.OnClickListener retry) {
        super(context, content, loading, empty, failed, retry);
    }
}
