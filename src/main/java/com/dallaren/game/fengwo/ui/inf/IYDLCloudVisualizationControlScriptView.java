package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;

import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

/** The script panel on the cloud phone's picture. */
public interface IYDLCloudVisualizationControlScriptView {
    Context getCurrentContext();

    long getGameId();

    String getHookType();

    IAdapterHelp getAdapter();

    SZScriptInfo getSZScriptInfo();
}
