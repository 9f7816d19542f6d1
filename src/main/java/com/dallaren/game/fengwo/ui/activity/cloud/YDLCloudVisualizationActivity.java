/*
 * Runs one order's remote app session, whose picture arrives as video inside a layout that
 * QCInterface hands back. onStart reads the order from the intent, builds a
 * YDLCloudVisualizationPresenter, and then either attaches to an existing session (statue 1) or
 * starts the app with a FengWooPlugin that carries the order id. If YDLManager is not yet
 * initialised, it initialises it first. QCInterface results arrive on the CallbackEvent, which
 * mostly turns them into numbered handler messages so that view and presenter work runs on the
 * main thread. Failures are reported through unifiedExport, and onStop detaches the session and
 * finishes the activity.
 */
package com.dallaren.game.fengwo.ui.activity.cloud;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import angoo.CallbackEvent;
import angoo.FengWooPlugin;
import angoo.QCIDefinition;
import angoo.QCIErr;
import angoo.QCInterface;

import com.kaopu.core.utils.jsons.JsonUtil;
import com.dallaren.game.fengwo.bean.respone.YDLCommandXYBResponeInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.presenter.cloud.YDLCloudVisualizationPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudVisualizationActivity;
import com.dallaren.game.fengwo.ui.view.dialog.visualization.YDLErrorTipsDialog;
import com.dallaren.game.fengwo.ui.view.dialog.visualization.YDLScriptRunLoadingDialog;
import com.dallaren.game.fengwo.ui.view.dialog.visualization.YDLUseInstructionsDialog;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.LogRecordUtils;
import com.qicloud.sdk.common.Common;

import de.greenrobot.event.EventBus;

/**
 * Implements IYDLCloudVisualizationActivity so the presenter can read the session id, root layout
 * and video state, and can ask for dialogs, orientation changes or closing.
 */
public class YDLCloudVisualizationActivity extends BaseLocalActionbarActivity implements IYDLCloudVisualizationActivity {
    private RelativeLayout rootlayout;
    /**
     * Order id from INTENT_KEY_ORDER_ID, or -1 when the extra is absent. It is passed as a decimal
     * string to attachApp, to startApp and to the ORDER_ID_KEY plugin parameter.
     */
    public long OrderID;
    /**
     * Session mode from the intent, defaulting to 1. A value of 1 attaches to the session named by
     * XBYSessionID and any other value starts the app. Only 1 and 6 let search replies through to
     * the handler.
     */
    public int statue;
    public String packageName;
    private YDLCloudVisualizationPresenter mPresenter;

    /**
     * Order duration from INTENT_KEY_SECONDS_MILLONS, or 0 when absent. It is stored on
     * YDLManager.currentOrderTimeOut and given to the timer view once video appears.
     */
    private long secondsMillons;

    /**
     * Service name and package for the FengWooPlugin. At every startApp call, each one falls back
     * to its fixed default when it is null or empty.
     */
    private String ServicePackageName;
    private String ServiceName;

    /**
     * Session id. In attach mode it comes from the intent, and a successful onStartAppResult
     * replaces it. Null or empty means no session is known, which sessionIdIsNullClose checks.
     */
    private String XBYSessionID;
    /**
     * Becomes true when the first video view arrives (message 274), and until then sendClientMsg
     * drops every service message. It is volatile so that reads from any thread see the latest
     * write.
     */
    private volatile boolean isShowVedio = false;

    //0 横屏 1 竖屏
    private volatile int screentState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Because onStop always finishes the activity, the presenter and session set up here are not
     * rebuilt on a later restart.
     */
    @Override
    public void onStart() {
        super.onStart();
        OrderID = getIntent().getLongExtra("INTENT_KEY_ORDER_ID", -1);
        statue = getIntent().getIntExtra("INTENT_KEY_STATUE", 1);
        packageName = getIntent().getStringExtra("INTENT_KEY_GAME_PACKAGE");
        secondsMillons = getIntent().getLongExtra("INTENT_KEY_SECONDS_MILLONS", 0);
        // Stored on the YDLManager singleton as well as kept locally for the timer view.
        YDLManager.getInstance().currentOrderTimeOut = secondsMillons;
        XBYSessionID = getIntent().getStringExtra("INTENT_KEY_SESSION_ID");
        ServiceName = getIntent().getStringExtra("INTENT_KEY_SERVICENAME");
        ServicePackageName = getIntent().getStringExtra("INTENT_KEY_SERVICEPACKAGENAME");
        // The presenter must exist and be registered before initXBYSdk runs, because the SDK
        // callbacks call into mPresenter (getIsTips, unifiedExport) as soon as they arrive.
        mPresenter = new YDLCloudVisualizationPresenter(OrderID, this);
        mPresenter.registerEvent();
        // The instructions dialog shows while the session connects and is dismissed in onStop.
        showUseInstructionsDialog();
        initXBYSdk();
    }

    /**
     * Attaches or starts at once when YDLManager is already initialised. Otherwise it initialises
     * YDLManager, and the callback posts 276 to repeat the same attach or start, or 277 to report
     * the init failure.
     */
    private void initXBYSdk() {
        if (YDLManager.getInstance().isInit) {
            // statue 1 reuses XBYSessionID. Any other value launches packageName, and the result
            // of that start later supplies the session id.
            if (statue == 1) {
                Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().attachApp");
                QCInterface.getInstance().attachApp(OrderID + "",
                        XBYSessionID, QCIDefinition.QCIDefinition_Fluent, null, YDLCloudVisualizationActivity.this, callbackEvent);
            } else {
                Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().startApp");
                FengWooPlugin plugin = new FengWooPlugin();
                // Each field falls back on its own. Example: ServiceName null with
                // ServicePackageName "x" gives the default service name paired with package "x".
                plugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.cyjh.ygj" : ServiceName, TextUtils.isEmpty(ServicePackageName) ? "com.cyjh.ygj.PcService" : ServicePackageName);
                plugin.addParams("ORDER_ID_KEY", OrderID + "");
                QCInterface.getInstance().startApp(false, packageName, plugin, QCIDefinition.QCIDefinition_Fluent, OrderID + "", true, false, YDLCloudVisualizationActivity.this, callbackEvent);
            }
        } else {
            YDLManager.getInstance().initXBY(new YDLManager.YDLCallback() {
                @Override
                public void callBack(boolean isSuccess) {
                    if (isSuccess) {
                        // Posted to the handler so the retried attach or start runs on the main
                        // thread, whatever thread the init callback uses.
                        handler.sendEmptyMessage(276);
                    } else {
                        handler.sendEmptyMessage(277);
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that rotate runnables still pending cannot change the orientation while the
        // activity is leaving.
        YDLManager.getInstance().isPlayFinish = false;
        CLog.i(YDLUseInstructionsDialog.class.getSimpleName(), "YDLCloudVisualizationActivity --- onStop");
        // Detaches from the session rather than closing the app, and the result arrives at
        // onDetachResult.
        QCInterface.getInstance().detachApp(604800L, callbackEvent);
        mPresenter.unRegisterEvent();
        hideUseInstructionsDialog();
        // Passing null removes every queued message and runnable, so no pending view, dialog,
        // start or rotate work runs after the stop.
        handler.removeCallbacksAndMessages(null);
        LogRecordUtils.writeXBYSendwebToFile(OrderID, 0, "Activity接收关闭的事件", "onStop()");
        // The activity always finishes when it stops, so leaving the screen ends this instance.
        finish();
    }

    @Override
    protected void onDestroy() {
        CLog.i(YDLUseInstructionsDialog.class.getSimpleName(), "YDLCloudVisualizationActivity --- onDestroy");
        LogRecordUtils.writeXBYSendwebToFile(OrderID, 0, "Activity接收关闭的事件", "onDestroy()");
        super.onDestroy();
    }

    /**
     * Sends a result report to the presenter along with the current session id and statue. Once
     * the activity is finishing, the report is skipped and only a note is written to the error
     * log. In this file OpType 1 is used only for getView and 2 for every failure.
     */
    private void unifiedExport(int OpType, String ErrorCode, String ErrorMsg) {
        if (isFinishing()) {
            LogRecordUtils.writeXBYErrorToFile("activity isFinishing: 不去记录日志",null,"");
        } else {
            mPresenter.unifiedExport(XBYSessionID, OpType, statue, ErrorCode, ErrorMsg);
        }
    }

    /**
     * Created with the activity, so it runs on the main thread, and every branch that touches
     * views or the presenter is reached through a message. rootlayout is set only in loading(), so
     * the 273 and 274 branches add their views to whatever layout loading() last supplied.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
                // Before any video arrives, the touch-intercept view and the loading view go onto
                // the SDK layout.
                mPresenter.addInterceptTouchView(YDLCloudVisualizationActivity.this, rootlayout);
                mPresenter.addLoadingView(YDLCloudVisualizationActivity.this, rootlayout);
            } else if (msg.what == 274) {
                // On the first video view, the loading view is removed, script status is checked,
                // and the control, script and timer views are added. isShowVedio is set last, so
                // sendClientMsg ignores replies until these views exist.
                hideLoadingIv();
                mPresenter.ydlPreStart();
                mPresenter.checkScriptStatus();
                mPresenter.addControlView(YDLCloudVisualizationActivity.this, rootlayout);
                mPresenter.addControlScriptView(YDLCloudVisualizationActivity.this, rootlayout);
                mPresenter.addTimerView(YDLCloudVisualizationActivity.this, rootlayout, secondsMillons);
                isShowVedio = true;
            } else if (msg.what == 275) {
                if (statue != 6) {
                }
                CLog.i(YDLManager.class.getSimpleName(), "msg.obj:" + msg.obj);
            } else if (msg.what == 276) {
                // Same attach or start as initXBYSdk's initialised branch, reached here after a
                // successful YDLManager init.
                if (statue == 1) {
                    CLog.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().attachApp");
                    QCInterface.getInstance().attachApp(OrderID + "",
                            XBYSessionID, QCIDefinition.QCIDefinition_Fluent, null, YDLCloudVisualizationActivity.this, callbackEvent);
                } else {
                    Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().startApp");
                    FengWooPlugin plugin = new FengWooPlugin();
                    plugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.cyjh.ygj" : ServiceName, TextUtils.isEmpty(ServicePackageName) ? "com.cyjh.ygj.PcService" : ServicePackageName);
                    plugin.addParams("ORDER_ID_KEY", OrderID + "");
                    QCInterface.getInstance().startApp(false, packageName, plugin, QCIDefinition.QCIDefinition_Fluent, OrderID + "", true, false, YDLCloudVisualizationActivity.this, callbackEvent);
                }
            } else if (msg.what == 277) {
                // An init failure is only reported, and the activity stays open.
                unifiedExport(2, QCIErr.QCIErr_INITFAILED.name(), "初始化失败");
            } else if (msg.what == 278) {
                if (!isFinishing())
                    YDLErrorTipsDialog.showDialog(getCurrentContext());
            } else if (msg.what == 279) {
                // Messages 279 through 4369 each carry a YDLCommandXYBResponeInfo parsed in
                // sendClientMsg and hand it to the matching presenter check.
                YDLCommandXYBResponeInfo mCommandXYBResponeInfo = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusResult(mCommandXYBResponeInfo);
            } else if (msg.what == 280) {
                YDLCommandXYBResponeInfo mCommandXYBResponeInfo = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusStart(mCommandXYBResponeInfo);
            } else if (msg.what == 281) {
                YDLCommandXYBResponeInfo mCommandXYBResponeInfo = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusHook(mCommandXYBResponeInfo);
            } else if (msg.what == 4368) {
                YDLCommandXYBResponeInfo mCommandXYBResponeInfo = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusStop(mCommandXYBResponeInfo);
            } else if (msg.what == 4369) {
                YDLCommandXYBResponeInfo mCommandXYBResponeInfo = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusBack(mCommandXYBResponeInfo);
            } else if (msg.what == 4370) {
                // Sent from onVideoTouchEvent only while the presenter reports that no tip is
                // showing.
                mPresenter.showInterceptTouchTips();
            } else if (msg.what == 4374) {
                // Fresh start after onAttachResult reports the session missing. It starts the app
                // even when statue is 1, and onStartAppResult then stores the new session id.
                FengWooPlugin plugin = new FengWooPlugin();
                plugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.cyjh.ygj" : ServiceName, TextUtils.isEmpty(ServicePackageName) ? "com.cyjh.ygj.PcService" : ServicePackageName);
                plugin.addParams("ORDER_ID_KEY", OrderID + "");
                QCInterface.getInstance().startApp(false, packageName, plugin, QCIDefinition.QCIDefinition_Fluent, OrderID + "", true, false, YDLCloudVisualizationActivity.this, callbackEvent);
            }
        }
    };

    /**
     * QCInterface callbacks for both attachApp and startApp. Most of them hand their work to the
     * handler instead of touching views directly.
     */
    private CallbackEvent callbackEvent = new CallbackEvent() {
        @Override
        public void onStartAppResult(QCIErr qciErr, String s) {
            CLog.i(YDLManager.class.getSimpleName(), "onStartAppResult qciErr :" + qciErr + ">>>s : " + s);
            // 275 is posted for every result, success or failure, and its branch only logs
            // msg.obj.
            Message msg = Message.obtain();
            msg.what = 275;
            msg.obj = s;
            handler.sendMessage(msg);
            // On success the returned string becomes the session id used by later reports and by
            // getXBYSessionId.
            if (qciErr == QCIErr.QCIErr_START_APP_SUCCESS) {
                XBYSessionID = s;
            } else {
                LogRecordUtils.writeXBYErrorToFile("onStartAppResult", qciErr, s);
                unifiedExport(2, qciErr.name(), s);
                // This closes the activity when no session id is known yet.
                sessionIdIsNullClose();
            }
        }

        @Override
        public void onVideoTouchEvent(MotionEvent motionEvent) {
            Log.i(YDLManager.class.getSimpleName(), "onVideoTouchEvent .......");
            // Touches on the video post the tip message only when getIsTips() is false.
            if (!mPresenter.getIsTips()) {
                handler.sendEmptyMessage(4370);
            }
        }

        @Override
        public void onCloseResult(QCIErr qciErr, String s) {
            Log.i(YDLManager.class.getSimpleName(), "onCloseResult ......." + qciErr + ">>>des:" + s);
            // A close result other than success is logged and reported, and the activity is left
            // open.
            if (qciErr != QCIErr.QCIErr_CLOSE_APP_SUCCESS) {
                LogRecordUtils.writeXBYErrorToFile("onCloseResult", qciErr, s);
                unifiedExport(2, qciErr.name(), s);
            }
        }

        @Override
        public void onAttachResult(QCIErr qciErr, String s) {
            CLog.i(YDLManager.class.getSimpleName(), "onAttachResult ......." + qciErr + ">>>des:" + s);
            // Any result other than QCIErr_RESUME_SUCCESS is handled. A missing session goes to
            // message 4374. Every other error is logged and reported while the activity stays
            // open.
            if (qciErr != QCIErr.QCIErr_RESUME_SUCCESS) {
                if (qciErr==QCIErr.QCIErr_SESSION_NOT_FOUND) {
                    // session gone on the server: start the app again
                    Message message=handler.obtainMessage();
                    message.what=4374;
                    handler.sendMessage(message);
                } else {
                    LogRecordUtils.writeXBYErrorToFile("onAttachResult", qciErr, s);
                    unifiedExport(2, qciErr.name(), s);
                }
            }
        }

        @Override
        public void onDetachResult(QCIErr qciErr, String s) {
            Log.i(YDLManager.class.getSimpleName(), "onAttachResult ......." + qciErr + ">>>des:" + s);
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                LogRecordUtils.writeXBYErrorToFile("onDetachResult", qciErr, s);
            }
        }

        @Override
        public void getView(View view) {
            CLog.i(YDLManager.class.getSimpleName(), "getView .......");
            // getView means video is showing. Message 274 builds the controls and enables message
            // handling, while the success report (OpType 1) is sent directly from this callback.
            handler.sendEmptyMessage(274);
            unifiedExport(1, "", "getView");
        }

        @Override
        public void getVideoDelay(long time) {
        }

        @Override
        public void getAudioDelay(long time) {
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            CLog.i(YDLManager.class.getSimpleName(), "onVideoSizeChanged .......:width" + width + ",height:" + height);
            autoRotateScreen(width, height);
        }

        @Override
        public void onCrash() {
            CLog.i(YDLManager.class.getSimpleName(), "onCrash");
            // A crash is logged and reported under QCIErr_INSTALL_FAIL, and then closes the
            // activity only if no session id is known.
            LogRecordUtils.writeXBYErrorToFile("onCrash", QCIErr.QCIErr_INSTALL_FAIL, "null");
            unifiedExport(2, QCIErr.QCIErr_INSTALL_FAIL.name(), "onCrash");
            sessionIdIsNullClose();
        }

        @Override
        public void onQIKeyClick(View view) {
            CLog.i(YDLManager.class.getSimpleName(), "onQIKeyClick .......");
        }

        @Override
        public void onDisconnect(QCIErr qciErr) {
            CLog.i(YDLManager.class.getSimpleName(), "onDisconnect qciErr :" + qciErr);
            // Disconnects are logged and reported but do not close the activity.
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                LogRecordUtils.writeXBYErrorToFile("onDisconnect", qciErr, "null");
                unifiedExport(2, qciErr.name(), "onDisconnect");
            }
        }

        @Override
        public void sendClientMsg(Object mobject) {
            CLog.i(YDLManager.class.getSimpleName(), "sendClientMsg --- get Service sennd Msg : " + mobject.toString());
            LogRecordUtils.writeXBYMsgToFile("receive: " + mobject.toString());
            // Only String messages are handled, and only once video is showing. Anything else is
            // logged above and dropped.
            if (mobject instanceof String) {
                if (isShowVedio) {
                    String msg = (String) mobject;
                    // The plain text background, after trimming, is not parsed as JSON. It goes to
                    // xbyDeviceError and ends handling.
                    if (!TextUtils.isEmpty(msg) && msg.trim().equals("background")) {
                        mPresenter.xbyDeviceError();
                        return;
                    }
                    // Any other text is parsed as JSON, and nothing is dispatched when parsData
                    // returns null. A missing command becomes an empty string, which matches no
                    // branch.
                    YDLCommandXYBResponeInfo mCommandXYBResponeInfo = (YDLCommandXYBResponeInfo) JsonUtil.parsData(msg, YDLCommandXYBResponeInfo.class);
                    if (null != mCommandXYBResponeInfo) {
                        String cmd = "";
                        if (mCommandXYBResponeInfo.command == null) {
                            cmd = "";
                        } else {
                            cmd = mCommandXYBResponeInfo.command;
                        }
                        // Each known command maps to its own handler message, search passes only
                        // for statue 1 or 6, and unknown commands are dropped. Example: a reply
                        // whose command is stop posts 4368, which calls checkScriptStatusStop.
                        if (cmd.equals("search")) {
                            if (statue == 1 ||
                                    statue == 6) {
                                Message message = handler.obtainMessage();
                                message.obj = mCommandXYBResponeInfo;
                                message.what = 279;
                                handler.sendMessage(message);
                            }
                        } else if (cmd.equals("start")) {
                            Message message = handler.obtainMessage();
                            message.obj = mCommandXYBResponeInfo;
                            message.what = 280;
                            handler.sendMessage(message);
                        } else if (cmd.equals("hook")) {
                            Message message = handler.obtainMessage();
                            message.obj = mCommandXYBResponeInfo;
                            message.what = 281;
                            handler.sendMessage(message);
                        } else if (cmd.equals("stop")) {
                            Message message = handler.obtainMessage();
                            message.obj = mCommandXYBResponeInfo;
                            message.what = 4368;
                            handler.sendMessage(message);
                        } else if (cmd.equals("back")) {
                            Message message = handler.obtainMessage();
                            message.obj = mCommandXYBResponeInfo;
                            message.what = 4369;
                            handler.sendMessage(message);
                        }
                    }
                }
            }
        }

        @Override
        public void loading(RelativeLayout relativeLayout) {
            // The SDK supplies the layout that the views are added to. Storing it before posting
            // 273 lets the handler and getRootLayout use it.
            rootlayout = relativeLayout;
            handler.sendEmptyMessage(273);
        }
    };

    /**
     * Compares the shape of the screen with the shape of the video. A landscape screen showing
     * taller-than-wide video turns to portrait, and a portrait or square screen showing
     * wider-than-tall video turns to landscape. Equal video sides never rotate. Example: a
     * 1920x1080 screen with 720x1280 video sets screentState to 1.
     */
    private void autoRotateScreen(int videoWidth, int videoHeight) {
        int sWidth = Common.getScreenWidth(this);
        int sHeight = Common.getScreenHeight(this);
        CLog.i(YDLManager.class.getSimpleName(), "autoRotateScreen : " + sWidth + "---" + sHeight);
        if (sWidth > sHeight) {
            if (videoWidth < videoHeight) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CLog.i(YDLManager.class.getSimpleName(), "屏幕翻转-竖屏");
                        // screentState is recorded even when isPlayFinish is false, so
                        // setScreenState can apply it later. The orientation itself changes only
                        // when isPlayFinish is true, and only after the script set-back event is
                        // posted.
                        screentState = 1;
                        if (YDLManager.getInstance().isPlayFinish) {
                            //竖屏
                            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptSetBackEvent());
                            YDLCloudVisualizationActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                });
            }
        } else {
            if (videoWidth > videoHeight) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CLog.i(YDLManager.class.getSimpleName(), "屏幕翻转-横屏");
                        // Same as the portrait case: the state is always recorded, while the event
                        // and the orientation change happen only when isPlayFinish is true.
                        screentState = 0;
                        if (YDLManager.getInstance().isPlayFinish) {
                            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptSetBackEvent());
                            //横屏
                            YDLCloudVisualizationActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public String getXBYSessionId() {
        return XBYSessionID;
    }

    @Override
    public void closeActivity(long orderId, int status, int finishtype) {
        LogRecordUtils.writeXBYSendwebToFile(orderId, status, "Activity接收关闭的事件type[" + finishtype + "]", "closeActivity()");
        finish();
    }

    @Override
    public void hideLoadingIv() {
        mPresenter.removeLoadingView();
    }

    @Override
    public void showUseInstructionsDialog() {
        if (!isFinishing())
            YDLUseInstructionsDialog.showDialog(this);
    }

    @Override
    public void hideUseInstructionsDialog() {
        YDLScriptRunLoadingDialog.dismissDialog();
        YDLUseInstructionsDialog.dismissDialog();
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public Intent getCurrentIntent() {
        return getIntent();
    }

    @Override
    public void showErrorTipsDialog() {
        // Routed through the handler so callers on any thread get the dialog shown on the main
        // thread.
        if (handler != null) {
            handler.sendEmptyMessage(278);
        }
    }

    @Override
    public RelativeLayout getRootLayout() {
        return rootlayout;
    }

    @Override
    public void setScreenState() {
        // Applies the orientation last computed by autoRotateScreen, including one recorded while
        // isPlayFinish was false.
        setRequestedOrientation(screentState);
    }

    @Override
    public boolean isShowVedio() {
        return isShowVedio;
    }

    /**
     * With statue 1 the id comes from the intent, so a failed attach or a crash leaves the
     * activity open. In start mode the id stays null until onStartAppResult succeeds, so a failed
     * start or a crash closes the activity.
     */
    private void sessionIdIsNullClose() {
        // This finishes when no session id exists, so a failed start leaves no blank screen.
        if (XBYSessionID == null || XBYSessionID.equals("")) {
            finish();
        }
    }

}
