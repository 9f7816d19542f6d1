package com.dallaren.game.fengwo.ui.inf;

import android.view.ViewGroup;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.dallaren.game.fengwo.bean.AssistantLibItemInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

/** The assistant library screen as its presenter drives it: load states, pinned letter title, list and header. */
public interface IChooseLocalGamesActivity {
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

    void updateHeadView(List<AssistantLibItemInfo> topicInfos);
}
