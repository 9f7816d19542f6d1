package com.dallaren.game.fengwo.presenter.cloud;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.constants.Constants;
import com.dallaren.game.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.dallaren.game.fengwo.bean.respone.YDLCommandXYBResponeInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.model.YDLCloudVisualizationModel;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudVisualizationActivity;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationControlScriptView;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationControlView1;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationFeedbackView;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationInterceptTouchView;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationScriptSetView;
import com.dallaren.game.fengwo.ui.view.dialog.visualization.YDLScriptRunLoadingDialog;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLManager;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import org.json.JSONObject;

import angoo.QCInterface;
import de.greenrobot.event.EventBus;

/**
 * The live cloud-phone screen: the overlays on the video (touch block, loading, float icon, script panel, settings,
 * feedback), the commands to the service on the phone and the order's reports (XBY/OrderReceipt: OpType 1 session
 * connected, 2 session error, 3 script started).
 */
public class YDLCloudVisualizationPresenter {
    protected final long orderId;
    protected final IYDLCloudVisualizationActivity iView;
    private final long gameId;
    private SZScriptInfo szScriptInfo;
    private final YDLCloudVisualizationModel model = new YDLCloudVisualizationModel();
    private View interceptView, loadingView;
    private YDLCloudVisualizationControlView1 controlView;
    private YDLCloudVisualizationControlScriptView scriptView;
    private View feedbackView;
    private YDLCloudVisualizationScriptSetView setView;
    private boolean isTips, running;

    public YDLCloudVisualizationPresenter(long orderId, IYDLCloudVisualizationActivity iView) {
        this.orderId = orderId;
        this.iView = iView;
        gameId = iView.getCurrentIntent().getLongExtra(Constants.INTENT_KEY_GAME_ID, 0);
        szScriptInfo = iView.getCurrentIntent().getParcelableExtra(Constants.INTENT_KEY_SZSCRIPTIFNFO);
    }

    protected boolean isBackVideo() {
        return false;
    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    public void unifiedExport(String sessionId, int opType, int statue, String errorCode, String errorMsg) {
        YDLOrderReceiptRequestInfo info = new YDLOrderReceiptRequestInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        info.OrderId = orderId;
        info.OpType = opType;
        info.SessionId = sessionId;
        info.Statue = statue;
        info.ErrorCode = errorCode;
        info.ErrorMsg = errorMsg;
        model.requestOrderReceipt(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                // the order moved on (script started): the order page reloads it
                if (info.OpType == 3) EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogForOrderId(orderId));
            }

            @Override
            public void uiDataError(VolleyError e) {
                e.printStackTrace();
            }
        }, info);
        if (opType == 2) iView.showErrorTipsDialog();
    }

    public void addInterceptTouchView(Activity act, RelativeLayout root) {
        interceptView = new YDLCloudVisualizationInterceptTouchView(act);
        interceptView.setVisibility(View.GONE);
        root.addView(interceptView, new RelativeLayout.LayoutParams(-1, -1));
    }

    public void addLoadingView(Activity act, RelativeLayout root) {
        loadingView = new ProgressBar(act);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(loadingView, lp);
    }

    public void removeLoadingView() {
        remove(loadingView);
    }

    /** The game shows: from now on the screen follows the video's orientation. */
    public void ydlPreStart() {
        YDLManager.getInstance().isPlayFinish = true;
    }

    public void checkScriptStatus() {
        send("search");
    }

    public void addControlView(Activity act, RelativeLayout root) {
        controlView = new YDLCloudVisualizationControlView1(act, isBackVideo());
        root.addView(controlView);
    }

    /** The panel of the order's script (type 1) or, with no script, of the game's scripts (type 2); shown from the float icon. */
    public void addControlScriptView(Activity act, RelativeLayout root) {
        scriptView = new YDLCloudVisualizationControlScriptView(act, szScriptInfo != null ? 1 : 2, gameId, orderId, isBackVideo());
        if (szScriptInfo != null) {
            scriptView.setSzScriptInfo(szScriptInfo);
            scriptView.updateState(273, szScriptInfo);
        }
        scriptView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(scriptView, lp);
        scriptView.loadData();
    }

    /** Closes the screen when the order's cloud-phone time is used up. */
    public void addTimerView(Activity act, RelativeLayout root, long millis) {
        final Runnable timeUp = new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(BaseApplication.getInstance(), "本次云手机时间已用完");
                iView.closeActivity(orderId, 0, 2);
            }
        };
        if (millis > 0) {
            root.postDelayed(timeUp, millis);
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(timeUp);
                }
            });
        }
    }

    public void checkScriptStatusResult(YDLCommandXYBResponeInfo info) {
        setRunning(info.status == 1);
    }

    public void checkScriptStatusStart(YDLCommandXYBResponeInfo info) {
        YDLScriptRunLoadingDialog.dismissDialog();
        setRunning(true);
        ToastUtil.showToast(BaseApplication.getInstance(), "已开始离线托管，退出画面后云手机会继续挂机");
        unifiedExport(iView.getXBYSessionId(), 3, 0, "", "start");
    }

    public void checkScriptStatusHook(YDLCommandXYBResponeInfo info) {
        setRunning(true);
    }

    public void checkScriptStatusStop(YDLCommandXYBResponeInfo info) {
        setRunning(false);
    }

    /** The service asked to leave the phone's screen. */
    public void checkScriptStatusBack(YDLCommandXYBResponeInfo info) {
        iView.closeActivity(orderId, 0, 3);
    }

    public boolean getIsTips() {
        return isTips;
    }

    public void showInterceptTouchTips() {
        if (!isTips) {
            isTips = true;
            ToastUtil.showToast(BaseApplication.getInstance(), "点击悬浮图标可打开脚本面板，开始离线托管");
        }
    }

    /** The game was sent to the background on the phone. */
    public void xbyDeviceError() {
        EventBus.getDefault().post(new CloudHookEvent.BackgroundEvent());
        iView.closeActivity(orderId, 0, 4);
    }

    /** While the script runs, touches on the game are blocked and the panel offers stop instead of start. */
    private void setRunning(boolean run) {
        running = run;
        if (interceptView != null) interceptView.setVisibility(run ? View.VISIBLE : View.GONE);
        if (scriptView != null) {
            scriptView.currentScriptStartTv.setVisibility(run ? View.GONE : View.VISIBLE);
            scriptView.currentScriptSwitchTv.setVisibility(run ? View.VISIBLE : View.GONE);
        }
        if (controlView != null) {
            if (run) controlView.hideControlRunView();
            else controlView.showControlRunView();
        }
        if (setView != null) {
            if (run) setView.showStopScript();
            else setView.showStartScript();
        }
    }

    protected void send(String command) {
        try {
            JSONObject o = new JSONObject().put("command", command).put("orderId", orderId);
            if ("start".equals(command)) o.put("ScriptID", szScriptInfo.ScriptID).put("OnlyID", szScriptInfo.OnlyID)
                    .put("setting", szScriptInfo.ScriptSetting);
            QCInterface.getInstance().sendMessage(o.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void remove(View v) {
        if (v != null && v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationShowScriptEvent event) {
        if (scriptView != null) scriptView.setVisibility(scriptView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (controlView != null) controlView.hideControlRunView();
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptCloseEvent event) {
        if (scriptView != null) scriptView.setVisibility(View.GONE);
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStartEvent event) {
        if (szScriptInfo == null) {
            ToastUtil.showToast(BaseApplication.getInstance(), "请先选择脚本");
            if (scriptView != null) scriptView.setVisibility(View.VISIBLE);
            return;
        }
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptConfigSetEvent(szScriptInfo.ScriptSetting, szScriptInfo));
        YDLScriptRunLoadingDialog.showDialog(iView.getCurrentContext());
        send("start");
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStopEvent event) {
        send("stop");
    }

    /** End hooking: the order page ends the order, the phone's service quits. */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationCancleEvent event) {
        send("quit");
        EventBus.getDefault().post(new CloudHookEvent.CancleOrderEvent());
        iView.closeActivity(orderId, 0, 1);
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackEvent event) {
        RelativeLayout root = iView.getRootLayout();
        remove(feedbackView);
        feedbackView = new YDLCloudVisualizationFeedbackView(root.getContext());
        root.addView(feedbackView, new RelativeLayout.LayoutParams(-1, -1));
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackCloseEvent event) {
        remove(feedbackView);
    }

    /** A script's settings (the panel's script or one picked from the list). */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationDetailsEvent event) {
        if (event.szScriptInfo == null) {
            ToastUtil.showToast(BaseApplication.getInstance(), "请先选择脚本");
            return;
        }
        RelativeLayout root = iView.getRootLayout();
        remove(setView);
        setView = new YDLCloudVisualizationScriptSetView(root.getContext());
        root.addView(setView, new RelativeLayout.LayoutParams(-1, -1));
        setView.setScriptInfo(event.szScriptInfo, event.szScriptInfo.ScriptSetting, orderId);
    }

    /** Settings chosen on the phone: that script and its settings are the ones started. */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptConfigSetEvent event) {
        szScriptInfo = event.getSzScriptInfo();
        szScriptInfo.ScriptSetting = event.getScriptConfigInfo();
        if (scriptView != null) {
            scriptView.setSzScriptInfo(szScriptInfo);
            scriptView.updateState(273, szScriptInfo);
        }
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptSetBackEvent event) {
        remove(setView);
        setView = null;
    }
}
