package com.dallaren.game.wight.base.ui.inf;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/** A paged list view: its adapter, the list's load state and the page's load states. */
public interface IRecyclerLoadView extends IloadViewResult {
    IAdapterHelp getAdapter();

    ILoadViewState getIILoadViewState();
}
