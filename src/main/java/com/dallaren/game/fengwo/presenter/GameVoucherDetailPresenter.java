/*
 * Handles claiming a game voucher from the detail screen and reporting a finished game download
 * for that voucher batch. requestReceiverVoucher checks login, VIP status and the batch's
 * Downloaded and Received flags, showing a dialog for each refusal, and sends the claim through
 * GameVoucherReceiveModel only when every check passes; listener then reports the result to the
 * view. Call register before download events are expected, because onEventMainThread is an
 * EventBus subscriber. It either marks the remembered batch as downloaded or sends a download
 * notice, and a successful notice reposts GameDownloadedEvent(1). The flags isReceiverClickable
 * and canRequestNotify stop repeated claim and notice requests while one is pending.
 */
package com.dallaren.game.fengwo.presenter;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.GameVoucherReceiveInfo;
import com.dallaren.game.fengwo.bean.VoucherListBatchInfo;
import com.dallaren.game.fengwo.bean.request.GameVoucherRequestInfo;
import com.dallaren.game.fengwo.event.GameVoucherEvent;
import com.dallaren.game.fengwo.model.GameVoucherDownloadedModel;
import com.dallaren.game.fengwo.model.GameVoucherReceiveModel;
import com.dallaren.game.fengwo.ui.activity.GameVoucherDetailActivity;
import com.dallaren.game.fengwo.ui.inf.IGameVoucherDetailActivity;
import com.dallaren.game.fengwo.ui.view.dialog.GameVoucherReceiveDialog;
import com.dallaren.game.fengwo.ui.widget.MyToast;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.Util;
import com.dallaren.game.wight.base.model.inf.IHttpModel;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.URLEncoder;

public class GameVoucherDetailPresenter {

    private IHttpModel model;

    /**
     * Cleared when a claim starts and set back on every refusal path and in both listener
     * callbacks, so taps made while a claim request is pending return early.
     */
    private boolean isReceiverClickable = true;

    /**
     * Cleared once a download notice has been handed off and set back by the downloadedListener
     * callbacks; while it is false, further download events send nothing.
     */
    private boolean canRequestNotify = true;

    private IGameVoucherDetailActivity activity;

    /**
     * The batch last passed to requestReceiverVoucher; download events are ignored until it is
     * set, and the download callbacks update its Downloaded flag.
     */
    private VoucherListBatchInfo batchInfo;

    public GameVoucherDetailPresenter(IGameVoucherDetailActivity activity) {
        this.activity = activity;
        // This model serves only the claim request; each download notice builds its own
        // GameVoucherDownloadedModel.
        model = new GameVoucherReceiveModel();
    }

    /**
     * 领取游戏代金券
     */
    public void requestReceiverVoucher(final VoucherListBatchInfo batchinfo) {
        //收集数据
        CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1057");
        // The batch is stored before the click guard, so even a blocked tap replaces the batch
        // that later download events refer to.
        this.batchInfo = batchinfo;
        if (!isReceiverClickable) {
            return;
        }
        isReceiverClickable = false;
        LoginManager.getInstance().isLoginV70();
        // the logged-in branch is taken only when the user is logged in
        boolean isLogin = LoginManager.getInstance().isLogin();
        // Refusals are checked in this order: not logged in opens the login screen, isVip() other
        // than 1 shows the buy-VIP dialog, then a not-downloaded batch, then an already-received
        // one; each refusal re-enables clicks at once.
        if (isLogin) {
            if (LoginManager.getInstance().isVip() == 1) {
                if (!batchinfo.Downloaded) {
                    GameVoucherReceiveDialog.showDialog((Activity) activity, GameVoucherReceiveDialog.RECEIVE_FAILED_NOT_DOWNLOAD, null);
                    isReceiverClickable = true;
                } else if (batchinfo.Received) {
                    //已领取
                    GameVoucherReceiveDialog.showDialog((Activity) activity, GameVoucherReceiveDialog.RECEIVE_ALREADY_RECEIVED, null);
                    isReceiverClickable = true;
                } else {
                    this.batchInfo = batchinfo;
                    GameVoucherRequestInfo requestInfo = new GameVoucherRequestInfo();
                    requestInfo.UserID = LoginManager.getInstance().getUid();
                    requestInfo.UserName = LoginManager.getInstance().getUserName();
                    requestInfo.BatchId = "" + batchinfo.BatchID;
                    // Clicks stay disabled from here until listener answers.
                    model.loadData(listener, requestInfo);
                }
            } else {
                //不是VIP提示购买VIP
                GameVoucherReceiveDialog.showDialog((Activity) activity, GameVoucherReceiveDialog.RECEIVE_FAILED_NOT_VIP, null);
                isReceiverClickable = true;
            }
        } else {
            IntentUtil.toLoginChangeActivity((Activity) activity);
            isReceiverClickable = true;
        }
    }


    /**
     * 注册EventBus通知
     */
    public void register() {
        // Records in shared preferences that the detail screen is active, then subscribes this
        // object to EventBus; unRegister clears the flag and unsubscribes, so the two calls belong
        // to the screen's start and end.
        SharepreferenceUtils.setSharePreferencesToBoolean("gameVoucherDetailActivityExist", true);
        EventBus.getDefault().register(this);
    }

    /**
     * 解除注册EventBus
     */
    public void unRegister() {
        SharepreferenceUtils.setSharePreferencesToBoolean("gameVoucherDetailActivityExist", false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下载游戏成功事件，发送接口标识已下载游戏
     */
    public void onEventMainThread(final GameVoucherEvent.GameDownloadedEvent downloadedEvent) {
        // No batch has been seen yet, so there is nothing to mark or report.
        if (batchInfo == null) {
            return;
        }
        // isDownloaded == 1 matches the event reposted after a successful notice, so the batch is
        // only marked; otherwise a notice goes out only for events from the detail screen, while
        // the batch is not yet downloaded and no notice is pending.
        if (downloadedEvent.isDownloaded == 1) {
            batchInfo.Downloaded = true;
        } else if (downloadedEvent.isDetailActivity) {
            if (batchInfo.Downloaded) {
                return;
            } else if (!canRequestNotify) {
                return;
            }
            GameVoucherDownloadedModel downloadedModel = new GameVoucherDownloadedModel();
            GameVoucherRequestInfo requestInfo = new GameVoucherRequestInfo();
            requestInfo.UserID = LoginManager.getInstance().getUid();
            requestInfo.UserName = LoginManager.getInstance().getUserName();
            requestInfo.GameId = downloadedEvent.GameId;
            requestInfo.BatchId = "" + batchInfo.BatchID;
            try {
                // The device id is URL-encoded as UTF-8; the IOException catch covers URLEncoder's
                // UnsupportedEncodingException.
                requestInfo.DeviceCode = URLEncoder.encode(Util.getUUID(), "UTF-8");
                downloadedModel.loadData(downloadedListener, requestInfo);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the request reached the model, blocking further notices
                // until a downloadedListener callback resets the flag.
                canRequestNotify = false;
            }

        }
    }

    /**
     * Handles the claim response, which is expected to be a ResultWrapper of
     * GameVoucherReceiveInfo.
     */
    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            try {
                ResultWrapper<GameVoucherReceiveInfo> wrapper = (ResultWrapper<GameVoucherReceiveInfo>) o;
                // Any code other than 1 is a failed claim: the view is told, and the server
                // message is shown in the voucher-finished dialog.
                if (wrapper.getCode() != 1) {//没有领取成功
                    activity.receiveFailed(wrapper);
                    GameVoucherReceiveDialog.showDialog((GameVoucherDetailActivity) activity, GameVoucherReceiveDialog.RECEIVE_FAILED_VOUCHER_FINISH, wrapper.getMsg());
                    return;
                }
                CLog.e(getClass().getName(), "领取代金券成功");
                //领取成功
                activity.receiveSuccess(wrapper);
                // On success, the VoucherCode from the returned data is shown in the success
                // dialog.
                GameVoucherReceiveDialog.showDialog((Activity) activity, GameVoucherReceiveDialog.RECEIVE_SUCCESS, wrapper.getData().VoucherCode);
            } catch (Exception e) {
                // A wrong result type or missing data is only logged; the finally block still
                // re-enables clicks.
                CLog.e(getClass().getName(), e.getMessage());
            } finally {
                isReceiverClickable = true;

            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            volleyError.printStackTrace();
            activity.receiveFailed(volleyError.getMessage());
            isReceiverClickable = true;
        }
    };

    /**
     * Handles the download notice response: code 1 marks the batch downloaded and reposts
     * GameDownloadedEvent(1) so other subscribers mark their batch too; any other code shows the
     * server message as a toast.
     */
    private IUIDataListener downloadedListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            try {
                ResultWrapper wrapper = (ResultWrapper) o;
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    return;
                }
                batchInfo.Downloaded = true;
                //通知代金券列表也设置成点击领取
                EventBus.getDefault().post(new GameVoucherEvent.GameDownloadedEvent(1));
                CLog.e(getClass().getName(), "下载游戏完成后通知接口成功");
            } catch (Exception e) {
                CLog.e(getClass().getName(), e.getMessage());
            } finally {
                // Notices may be sent again after any outcome, success or failure.
                canRequestNotify = true;
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            //下载游戏完成后通知接口失败
            canRequestNotify = true;
            volleyError.printStackTrace();
        }
    };
}
