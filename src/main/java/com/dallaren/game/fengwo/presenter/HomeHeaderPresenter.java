/*
 * Loads the home header's shortcut entries through HomeHeaderModel and passes a successful result
 * to the view's shortcut adapter. loadData starts the request. The listener accepts the response
 * only when the wrapper code is 1. Any exception from casting or reading the response is caught
 * and printed, so a malformed response changes nothing in the view. registerEvent and
 * unRegisterEvent have empty bodies.
 */
package com.dallaren.game.fengwo.presenter;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.download.util.Log;
import com.dallaren.game.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;
import com.dallaren.game.fengwo.bean.GetHomeShortcutsInfo;
import com.dallaren.game.fengwo.bean.respone.GetHomeShortcutsResultInfo;
import com.dallaren.game.fengwo.model.HomeHeaderModel;
import com.dallaren.game.fengwo.ui.inf.IHomeHeaderView;
import com.dallaren.game.fengwoscript.bean.respone.result.ResultRdataWrapper;

import java.util.List;

public class HomeHeaderPresenter {

    private IHomeHeaderView iView;
    private HomeHeaderModel model;

    public HomeHeaderPresenter(IHomeHeaderView iView) {
        this.iView = iView;
        model = new HomeHeaderModel();
    }

    public void loadData() {

        /**
         * 获取快捷方式
         */
        model.loadGetHomeShortcutsData(mGetHomeShortcutsListener);

    }


    private IUIDataListener mGetHomeShortcutsListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                // The cast is unchecked. A response of another type throws ClassCastException,
                // which the catch below absorbs.
                ResultRdataWrapper<GetHomeShortcutsResultInfo> wrapper = ((ResultRdataWrapper<GetHomeShortcutsResultInfo>) object);
                if (wrapper.getCode() == 1) {
                    // A null data field throws NullPointerException here, which is also caught.
                    List<GetHomeShortcutsInfo> getHomeShortcutsInfo = wrapper.data.Rdata;
                    GetHomeShortcutsRecyclerAdapter adapter = iView.getGetHomeShortcutsRecyclerAdapter();
                    adapter.notifyDataSetChangedAddList(getHomeShortcutsInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // Errors are only logged; the adapter keeps whatever it already shows.
            Log.i(HomeHeaderPresenter.class.getSimpleName(), "eoor:" + error.getMessage());

        }
    };

    /**
     * 注册事件
     */
    public void registerEvent() {
    }

    public void unRegisterEvent() {
    }
}
