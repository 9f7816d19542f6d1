package com.dallaren.game.fengwoscript.ui.inf;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

/** The floating script list, as its presenter drives it. */
public interface IScriptListView {
    IAdapterHelp getAdapter();

    ILoadViewState getIILoadViewState();

    void firdata();

    void onLoadStart();

    void onLoadFailed();

    void onLoadEmpty();

    void onLoadSuccess();

    /** Must be told before the first getAdapter(). */
    void isShowCloudHookEntryView(boolean show);
}
