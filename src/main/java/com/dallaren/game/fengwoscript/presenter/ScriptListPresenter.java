package com.dallaren.game.fengwoscript.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.android.volley.VolleyError;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwo.pxkj.bean.reponse.GameScriptsReponseInfo;
import com.dallaren.game.fengwo.pxkj.script.ui.model.ScriptListViewModel;
import com.dallaren.game.fengwo.pxkj.tools.constans.ReceiveConstans;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.model.manager.HeartAndPermManager;
import com.dallaren.game.fengwoscript.ui.inf.IScriptListView;
import com.dallaren.game.fengwoscript.ui.pop.ScriptAdvanceView;
import com.dallaren.game.model.ResultWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the scripts of the current game into the list. A tap asks for the script's run permission; once
 * granted (broadcast "0x1_scriptinfo") the advanced page opens.
 */
public class ScriptListPresenter {
    private final IScriptListView view;
    private final ScriptListViewModel model = new ScriptListViewModel();
    private final List<GameScriptInfo> list = new ArrayList<>();
    private int page = 1;
    private boolean loading, lastPage;

    private final android.content.BroadcastReceiver permReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.getDefault().post(new Event.ScriptFuncCallBack(2,
                    new ScriptAdvanceView(ctx(), HeartAndPermManager.getInstance().getVipAdResultInfo())));
        }
    };

    private final IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            loading = false;
            view.getIILoadViewState().onLoadComplete();
            ResultWrapper<GameScriptsReponseInfo> r = (ResultWrapper<GameScriptsReponseInfo>) o;
            List<GameScriptInfo> rows = r == null || r.code != 1 || r.data == null || r.data.rdata == null
                    ? new ArrayList<GameScriptInfo>() : r.data.rdata;
            if (page == 1) list.clear();
            list.addAll(rows);
            lastPage = rows.isEmpty();
            page++;
            view.getAdapter().notifyDataSetChanged(new ArrayList<>(list));
            if (list.isEmpty()) view.onLoadEmpty();
            else view.onLoadSuccess();
        }

        @Override
        public void uiDataError(VolleyError error) {
            loading = false;
            view.getIILoadViewState().onLoadComplete();
            if (page == 1) view.onLoadFailed();
        }
    };

    public ScriptListPresenter(IScriptListView view) {
        this.view = view;
        view.isShowCloudHookEntryView(CurrOpenAppManager.getInstance().getSportXBY() || CurrOpenAppManager.getInstance().getSportYGJ());
    }

    private Context ctx() {
        return ((View) view).getContext();
    }

    /** Loads the next page (the first after register or refresh). */
    public void load() {
        if (loading || (lastPage && page > 1)) return;
        loading = true;
        model.loadData(page, listener);
    }

    public void refreshLoad() {
        page = 1;
        lastPage = loading = false;
        load();
    }

    public void itemOnClick(int index) {
        if (index < 0 || index >= list.size()) return;
        CurrOpenAppManager.getInstance().setScriptInfo(list.get(index));
        HeartAndPermManager.getInstance().loadScriptPerm();
    }

    /** Each attach starts again from page 1. */
    public void register() {
        page = 1;
        lastPage = loading = false;
        LocalBroadcastManager.getInstance(ctx()).registerReceiver(permReceiver, new IntentFilter(ReceiveConstans.BROADCAST_ACTION_SCRIPTINFO));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(ctx()).unregisterReceiver(permReceiver);
    }
}
