/*
 * Shows script DAU statistics. load and refreshLoad send the same unpaged request, and the shared
 * listener handles the reply. A non-1 code is toasted, missing data or a null TotalDAU switches to
 * the empty state, and otherwise the data goes to the view before success is signalled. Network
 * errors switch the view to the failed state.
 */
package com.dallaren.game.fengwo.presenter;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.DataStatisticsScriptInfo;
import com.dallaren.game.fengwo.bean.ScriptDAUInfo;
import com.dallaren.game.fengwo.model.ScriptDAUInfoModel;
import com.dallaren.game.fengwo.ui.inf.IDataStatisticsView;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

import java.util.List;

/**
 * 数据统计 界面逻辑
 */

public class DataStatisticsPresenter {
    private IHttpModel model;
    private IDataStatisticsView mView;
    private List<DataStatisticsScriptInfo> mScriptInfos = null;

    public DataStatisticsPresenter(IDataStatisticsView UIView) {
        this.mView = UIView;
        model = new ScriptDAUInfoModel();
    }

    /**
     * Identical to refreshLoad; neither call passes a page number.
     */
    public void load() {
        model.loadData(listener);
    }


    public void refreshLoad() {
        model.loadData(listener);
    }


    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<ScriptDAUInfo> mInfo = (ResultWrapper<ScriptDAUInfo>) object;
            // A non-1 code only shows a toast and leaves the load state as it was.
            if (mInfo.getCode() != 1) {
                ToastUtil.showToast(BaseApplication.getInstance(), mInfo.getMsg());
                return;
            } else if (mInfo.getData() == null || mInfo.getData().TotalDAU == null) {
                LoadViewResultHelper.loadIsEmpty(null, 0, null, mView.getIILoadViewState(), mView);
                return;
            }
            mView.setDaysDAU(mInfo.getData());
            mView.onLoadSuccess();
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
        }
    };
}
