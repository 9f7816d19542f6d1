/*
 * Loads the hook-view game list through YDLhookviewModel and turns the reply into updates on
 * IYDLhookview. load() starts the request, and the reply comes back on the listener. The listener
 * first stores the game list and the top and bottom nav lists and saves the problem URL. Only for
 * code 1 does it then set the notice icon, hand the list and the server's ordered games to
 * YDLGameManager for matching, show a global bulletin once per new id and show the duration-card
 * time. The nav lists are read again inside the matching observer, so they must be assigned before
 * matching starts, which this order ensures.
 */
package com.dallaren.game.fengwo.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.Bulletin;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.NavInfo;
import com.dallaren.game.fengwo.bean.Notices;
import com.dallaren.game.fengwo.bean.respone.CloudHookGameListResultInfo;
import com.dallaren.game.fengwo.model.YDLhookviewModel;
import com.dallaren.game.fengwo.ui.inf.IYDLhookview;
import com.dallaren.game.fengwo.ui.view.dialog.YDLGlobalNoticeDialog;
import com.dallaren.game.fengwo.ui.widget.MyToast;
import com.dallaren.game.manager.ydl.YDLGameManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.wight.base.presenter.inf.IHttpPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class YDLhookviewPresenter implements IHttpPresenter {

    private IYDLhookview mIydLhookview;
    private YDLhookviewModel myYdLhookviewModel;
    /**
     * Game list from the latest reply; it is null until a reply with data arrives and is replaced
     * on each such reply.
     */
    private List<CloudHookChooseGameInfo> list = null;
    /**
     * The nav lists from the latest reply are public and are passed with every adapter update made
     * by the matching observer.
     */
    public List<NavInfo> TopNav = null;
    public List<NavInfo> BottomNav = null;

    public YDLhookviewPresenter(IYDLhookview mYdLhookview) {
        this.mIydLhookview = mYdLhookview;
        this.myYdLhookviewModel = new YDLhookviewModel();
    }

    @Override
    public void load() {
        // Nothing is reset here, so the fields keep the previous reply's values until the new
        // reply lands on the listener.
        myYdLhookviewModel.requestYDLGame(listener);
    }

    @Override
    public void refreshLoad() {
    }

    /**
     * Callback for the game-list request. The Object from the model is cast unchecked to
     * ResultWrapper<CloudHookGameListResultInfo>, and a bad cast or any other exception in the
     * handler ends in onLoadFailed().
     */
    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper<CloudHookGameListResultInfo> httpresult = (ResultWrapper<CloudHookGameListResultInfo>) object;
                // The data view is shown before any check, so it is visible whether the outcome is
                // success, empty or failure.
                mIydLhookview.showDataView();
                if (httpresult != null && httpresult.getData() != null) {
                    CloudHookGameListResultInfo mCloudHookGameListResultInfo = httpresult.getData();
                    // The lists and the problem URL are stored before the code is checked, so a
                    // reply with a non-1 code still overwrites them.
                    list = mCloudHookGameListResultInfo.rData;
                    TopNav = mCloudHookGameListResultInfo.TopNav;
                    BottomNav = mCloudHookGameListResultInfo.BottomNav;
                    // 记录挂机有疑问的连接地址
                    SharepreferenceUtils.setSharedPreferencesToString(MyValues.getInstance().HELE_URL,
                            mCloudHookGameListResultInfo.problemUrl);
                    // Any code other than 1 shows the server message as a toast and reports
                    // failure, and none of the notice, list, bulletin or time updates below run.
                    if (httpresult.getCode() != 1) {
                        MyToast.showToast(BaseApplication.getInstance(), httpresult.getMsg());
                        mIydLhookview.onLoadFailed();
                    } else {
                        // 未读条数
                        Notices notices = httpresult.getData().notices;
                        // A missing notices object falls back to the same plain icon as zero
                        // unread. For example, NoReadBulletinNum 3 gives the red icon, while 0 or
                        // null notices give the plain one.
                        if (notices != null) {
                            if (notices.NoReadBulletinNum > 0) {
                                mIydLhookview.showOrHideNoticeRedPoint(R.drawable.fw_ygj_new_wdxx_red);
                            } else {
                                mIydLhookview.showOrHideNoticeRedPoint(R.drawable.fw_ygj_new_wdxx);
                            }
                        } else {
                            mIydLhookview.showOrHideNoticeRedPoint(R.drawable.fw_ygj_new_wdxx);
                        }
                        // A null or empty list reports empty and skips matching; the bulletin and
                        // time steps below still run in both cases.
                        if (list != null && !list.isEmpty()) {
                            mIydLhookview.onLoadSuccess();
                            CLog.i(YDLhookviewPresenter.class.getSimpleName(), "开始匹配 - 1");

                            // Matching gets both the raw rData list and OrderGames, and the
                            // observer reports its outcome to the view.
                            YDLGameManager.YDLMatchLocalRecentGameMethod(new Observer<List<CloudHookChooseGameInfo>>() {
                                private Disposable d;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    this.d = d;
                                }

                                @Override
                                public void onNext(List<CloudHookChooseGameInfo> value) {
                                    // The subscription is disposed on the first emitted list, so
                                    // only that list reaches the adapter.
                                    if (null != d) {
                                        d.dispose();
                                    }
                                    CLog.i(YDLhookviewPresenter.class.getSimpleName(), "开始匹配 - 2");
                                    mIydLhookview.addDataToAdapter(value, TopNav, BottomNav);
                                    CLog.i(YDLhookviewPresenter.class.getSimpleName(), "开始匹配 - 3");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (null != d) {
                                        d.dispose();
                                    }
                                    // A matching error switches the view to failure after
                                    // onLoadSuccess() was already called above.
                                    mIydLhookview.onLoadFailed();
                                }

                                @Override
                                public void onComplete() {
                                    if (null != d) {
                                        d.dispose();
                                    }
                                    mIydLhookview.onLoadSuccess();
                                    CLog.i(YDLhookviewPresenter.class.getSimpleName(), "开始匹配 - 4");
                                    // Completion reports success again and passes a null list,
                                    // together with the nav lists, to the adapter.
                                    mIydLhookview.addDataToAdapter(null, TopNav, BottomNav);
                                    CLog.i(YDLhookviewPresenter.class.getSimpleName(), "开始匹配 - 5");
                                }
                            }, mCloudHookGameListResultInfo.rData, mCloudHookGameListResultInfo.OrderGames);

                        } else {
                            mIydLhookview.onLoadEmpty();
                        }
                        Bulletin globalBulletin = mCloudHookGameListResultInfo.globalBulletin;
                        if (null != globalBulletin) {
                            // Reads the id of the last shown bulletin from shared preferences,
                            // with "-1" when none is stored.
                            String gid = SharepreferenceUtils.getSharedPreferencesToString("ydl_bullentin_id_key",
                                    "-1");
                            // 只在公告变化时弹出一次
                            if (!gid.equals(globalBulletin.Id)) {
                                // For a new id the event is logged and the id is stored before the
                                // dialog opens, so the same bulletin is not shown again on later
                                // loads.
                                UMManager.getInstance().onEvent(mIydLhookview.getCurrentContext(), "YGJ001");
                                SharepreferenceUtils.setSharedPreferencesToString("ydl_bullentin_id_key",
                                        globalBulletin.Id);
                                YDLGlobalNoticeDialog.showDialog(mIydLhookview.getCurrentContext(), globalBulletin);
                            }
                        }

                        // Null or empty time text is shown as "0".
                        if (TextUtils.isEmpty(mCloudHookGameListResultInfo.DurationCardTimes)) {
                            mIydLhookview.showTime("0");
                        } else {
                            mIydLhookview.showTime(mCloudHookGameListResultInfo.DurationCardTimes);
                        }
                    }
                } else {
                    mIydLhookview.onLoadEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mIydLhookview.onLoadFailed();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // A network error shows the data view and then the failure state, in the same order
            // used on the success path.
            mIydLhookview.showDataView();
            mIydLhookview.onLoadFailed();
        }
    };
}
