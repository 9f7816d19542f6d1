package com.dallaren.game.fengwo.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.cyjh.core.widget.load.inf.ILoadViewState;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.AssistantItemAdapter;
import com.dallaren.game.fengwo.bean.AssistantLibItemInfo;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.ui.inf.IChooseLocalGamesActivity;
import com.dallaren.game.fengwo.ui.inf.IMatchingLocalGameActivity;
import com.dallaren.game.manager.TopicManager;
import com.dallaren.game.model.TopicInfo;
import com.google.gson.Gson;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The installed games the app supports (the assistant library's list and letter index); picking one puts
 * it back into the home "your games" (out of the hidden list) and closes the screen.
 */
public class MatchingLocalGameActivityPresenter {
    private final IMatchingLocalGameActivity mView;
    private final AssistantLibPresenter mList;

    public MatchingLocalGameActivityPresenter(final IMatchingLocalGameActivity view) {
        mView = view;
        mList = new AssistantLibPresenter(new IChooseLocalGamesActivity() {
            public IAdapterHelp getAdapter() { return view.getAdapter(); }

            public ILoadViewState getIILoadViewState() { return view.getIILoadViewState(); }

            public void firdata() { view.firdata(); }

            public void onLoadStart() { view.onLoadStart(); }

            public void onLoadFailed() { view.onLoadFailed(); }

            public void onLoadEmpty() { view.onLoadEmpty(); }

            public void onLoadSuccess() { view.onLoadSuccess(); }

            public ViewGroup.MarginLayoutParams getTitleParames() { return view.getTitleParames(); }

            public void setTitleContent(String content) { view.setTitleContent(content); }

            public int getTitleHeight() { return view.getTitleHeight(); }

            public void setTitleLayoutParams(ViewGroup.MarginLayoutParams lp) { view.setTitleLayoutParams(lp); }

            public void updateHeadView(List<AssistantLibItemInfo> topicInfos) { }
        });
    }

    public void loadData() {
        mList.loadData();
    }

    public void onScroll(AbsListView view, int firstVisibleItem) {
        mList.onScroll(view, firstVisibleItem);
    }

    public void onItemtClick(int position) {
        Object item = ((AssistantItemAdapter) mView.getAdapter()).getItem(position);
        if (item == null) return;
        Gson gson = new Gson();
        TopicInfo game = gson.fromJson(gson.toJson(item), TopicInfo.class);
        game.isHidden = 1;
        boolean shown = TopicManager.getInstance().getMatchingLocalGameFromShare().contains(game);
        TopicManager.getInstance().removeHideTipicInfo(game);
        if (!shown) EventBus.getDefault().post(new IndexListViewEvent.AddHideGame(game));
        Context ctx = mView.getCurrentContext();
        ToastUtil.showToast(ctx, ctx.getString(R.string.match_local_game_added, game.getTopicName()));
        ((Activity) ctx).finish();
    }
}
