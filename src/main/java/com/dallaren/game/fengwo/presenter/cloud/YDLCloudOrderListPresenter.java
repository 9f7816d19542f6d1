/*
 * Fetches the signed-in user's cloud orders and tells the view whether to show them, an empty
 * state or a failure. load builds a request from the user id and name held by LoginManager and
 * passes it, with listener, to YDLCloudOrderListModel. The listener's callbacks then drive the
 * view's state methods. On success the whole result object goes to the view, which builds its
 * pager pages from it.
 */
package com.dallaren.game.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.request.YDLOrderRequesInfo;
import com.dallaren.game.fengwo.bean.respone.YDLOrderResultInfo;
import com.dallaren.game.fengwo.model.YDLCloudOrderListModel;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudOrderListView;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.wight.base.model.inf.IHttpModel;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;

public class YDLCloudOrderListPresenter implements IHttpPresenter
{
    private IYDLCloudOrderListView iView;
    private IHttpModel iModel;

    public YDLCloudOrderListPresenter(IYDLCloudOrderListView iView)
    {
        this.iView = iView;
        this.iModel = new YDLCloudOrderListModel();
    }

    @Override
    public void load()
    {
        // A new request is built on every call, so it carries the login values current at that
        // moment.
        YDLOrderRequesInfo mRequestInfo = new YDLOrderRequesInfo();
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        mRequestInfo.UserName = LoginManager.getInstance().getUserName();
        iModel.loadData(listener, mRequestInfo);
    }

    @Override
    public void refreshLoad()
    {

    }

    private IUIDataListener listener = new IUIDataListener()
    {
        @Override
        public void uiDataSuccess(Object object)
        {
            try
            {
                ResultWrapper<YDLOrderResultInfo> resultWrapper = (ResultWrapper<YDLOrderResultInfo>) object;
                // Code 1 means success. Any other code is treated as a failure, and the server
                // message is shown as a toast.
                if (resultWrapper.getCode() == 1)
                {
                    YDLOrderResultInfo data = resultWrapper.getData();
                    // A missing data object under code 1 counts as a failure, not as an empty
                    // result.
                    if (data != null)
                    {
                        if (data.XTH == null || !data.XTH.isEmpty() || data.XBY == null || !data.XBY.isEmpty())
                        {
                            // The view leaves its loading state first and is then given the data
                            // to build its pages.
                            iView.onLoadSuccess();
                            iView.addViewPagerChild(data);
                        }
                        else
                        {
                            iView.onLoadEmpty();
                        }
                    }
                    else
                    {
                        iView.onLoadFailed();
                    }
                }
                else
                {
                    iView.onLoadFailed();
                    ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
            }
            catch (Exception e)
            {
                // Any exception, from the cast or from a view callback, ends in the failed state,
                // even if onLoadSuccess was already called.
                iView.onLoadFailed();
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError)
        {
            // A network error only switches the view to failed; there is no retry and no toast.
            iView.onLoadFailed();
        }
    };
}
