package com.dallaren.game.fengwo.pxkj.script.ui.presenter;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.reponse.GameScriptsReponseInfo;
import com.dallaren.game.fengwo.pxkj.script.ui.adapter.ScriptListAdapter;
import com.dallaren.game.fengwo.pxkj.script.ui.contract.ScriptListViewContract;
import com.dallaren.game.fengwo.pxkj.script.ui.model.ScriptListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScriptListViewPresenter implements ScriptListViewContract.IScriptListViewPresenter {
    private ScriptListViewContract.IScriptListView iView;
    private ScriptListViewModel mModel;
    private List<GameScriptInfo> szScriptInfos;
    private ScriptListAdapter mAdapter;

    public ScriptListViewPresenter(ScriptListViewContract.IScriptListView iView) {
        this.iView = iView;
        this.iView.setPresenter(this);
    }

    /**
     * Must run before loadData(), because it creates the model and binds the adapter.
     */
    @Override
    public void start() {
        mModel=new ScriptListViewModel();
        szScriptInfos = new ArrayList<>();
        mAdapter = new ScriptListAdapter(szScriptInfos,iView.getCurrentContext());
        iView.getScriptListView().setAdapter(mAdapter);
    }

    @Override
    public void destory() {

    }

    @Override
    public void loadData() {
        // Always requests page 1. Each success replaces the list rather than appending to it.
        mModel.loadData(1,mListener);
    }
    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<GameScriptsReponseInfo> wrapper= (ResultWrapper<GameScriptsReponseInfo>) object;
            if (wrapper!=null){
                // Only code 1 counts as success. Other codes and request errors leave the current
                // list unchanged.
                if (wrapper.code==1){
                    szScriptInfos.clear();
                    szScriptInfos.addAll(wrapper.data.rdata);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {

        }
    };
}
