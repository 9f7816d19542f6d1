package com.dallaren.game.fengwo.presenter;

import com.android.volley.VolleyError;
import com.dallaren.game.fengwo.bean.respone.YDLhookmanagerReselt;
import com.dallaren.game.fengwo.model.YDLhookManamgerModel;
import com.dallaren.game.fengwo.ui.inf.IYDLhookManager;
import com.dallaren.game.model.ResultWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** Loads the user's orders (fwapp/OrderList) for the "my orders" screen. */
public class YDLhookManagerPresenter {
    private final IYDLhookManager mView;
    private final YDLhookManamgerModel mModel = new YDLhookManamgerModel();

    public YDLhookManagerPresenter(IYDLhookManager view) {
        mView = view;
    }

    public void load() {
        mModel.requestYDLGame(mListener);
    }

    private final IUIDataListener mListener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object object) {
            ResultWrapper<YDLhookmanagerReselt> r = (ResultWrapper<YDLhookmanagerReselt>) object;
            if (r.getCode() != 1 || r.getData() == null) {
                mView.onLoadFailed();
            } else if (r.getData().rdata == null || r.getData().rdata.isEmpty()) {
                mView.onLoadEmpty();
            } else {
                mView.onLoadSuccess();
                mView.setData(r.getData().rdata);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.onLoadFailed();
        }
    };
}
