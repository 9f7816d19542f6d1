package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;
import android.view.ViewGroup;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

/** The local-game matching screen as its presenter drives it. */
public interface IMatchingLocalGameActivity {
    IAdapterHelp getAdapter();

    ILoadViewState getIILoadViewState();

    void firdata();

    void onLoadStart();

    void onLoadFailed();

    void onLoadEmpty();

    void onLoadSuccess();

    ViewGroup.MarginLayoutParams getTitleParames();

    void setTitleContent(String content);

    int getTitleHeight();

    void setTitleLayoutParams(ViewGroup.MarginLayoutParams layoutParams);

    Context getCurrentContext();
}
