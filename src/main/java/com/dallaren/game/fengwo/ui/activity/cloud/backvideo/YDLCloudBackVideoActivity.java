/*
 * Streams a cloud session for one order and overlays script controls on the video. onStart reads
 * the order, status, package, timeout, session id and service names from the intent, then builds
 * and registers a presenter. It then attaches to an existing session (status 1) or starts the app
 * with a plugin carrying the order id, and first initialises the SDK when needed. SDK callbacks
 * arrive through one CallbackEvent and are mostly forwarded as numbered messages to a Handler,
 * which adds the presenter's views, runs a 20 s heartbeat, routes script command replies and
 * enforces a 10 minute idle timeout. onStop detaches, unregisters, clears pending messages and
 * finishes, so no instance outlives leaving the foreground.
 */
package com.dallaren.game.fengwo.ui.activity.cloud.backvideo;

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

import com.cyjh.util.ToastUtil;
import com.kaopu.core.utils.jsons.JsonUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.respone.YDLCommandXYBResponeInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.presenter.cloud.backvideo.YDLCloudBackVideoPresenter;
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
 * Serves as the view for the presenter, which calls back through the interface methods here
 * (session id, root layout, orientation, closing, dialogs) and receives the parsed server replies
 * from the handler.
 */
public class YDLCloudBackVideoActivity extends BaseLocalActionbarActivity implements IYDLCloudVisualizationActivity {

    private YDLCloudBackVideoPresenter mPresenter;

    /**
     * Taken from the intent in onStart, -1 when the extra is absent; passed to the SDK and the
     * plugin as a decimal string, e.g. 1024 becomes "1024".
     */
    public long OrderID;
    public String packageName;
    private long secondsMillons;
    /**
     * Defaults to 1. Value 1 selects attachApp and any other value selects startApp; "search"
     * replies are forwarded only when it is 1, 4 or 6.
     */
    public int statue;
    /**
     * Begins as the intent value and is replaced by the string from a successful onStartAppResult;
     * failure reports and sessionIdIsNullClose read the current value.
     */
    private String XBYSessionID;
    /**
     * Set only by the SDK loading callback; messages 273 and 274 add the presenter's views to it,
     * so they depend on loading having run first.
     */
    private RelativeLayout rootlayout;

    /**
     * Written by message 274 and read in sendClientMsg; until it is true every server message is
     * dropped.
     */
    private volatile boolean isShowVedio = false;
    /**
     * Starts at 0, which equals ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so setScreenState
     * requests landscape if no rotation has happened yet.
     */
    private volatile int screentState = 0;
    private String ServiceName;
    private String ServicePackageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole window so the video can use the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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

    @Override
    public void onStart() {
        super.onStart();
        // Extras are read in onStart rather than onCreate; since onStop finishes the activity
        // unconditionally, this block effectively runs once per instance.
        OrderID = getIntent().getLongExtra("INTENT_KEY_ORDER_ID", -1);
        statue = getIntent().getIntExtra("INTENT_KEY_STATUE", 1);
        packageName = getIntent().getStringExtra("INTENT_KEY_GAME_PACKAGE");
        secondsMillons = getIntent().getLongExtra("INTENT_KEY_SECONDS_MILLONS", 0);
        // Publishes the order timeout to the shared manager so code outside this activity sees the
        // same value.
        YDLManager.getInstance().currentOrderTimeOut = secondsMillons;

        XBYSessionID = getIntent().getStringExtra("INTENT_KEY_SESSION_ID");
        ServiceName = getIntent().getStringExtra("INTENT_KEY_SERVICENAME");
        ServicePackageName = getIntent().getStringExtra("INTENT_KEY_SERVICEPACKAGENAME");

        // The presenter must exist before initXBYSdk, because the SDK callbacks and handler
        // messages call into mPresenter; registerEvent here pairs with unRegisterEvent in onStop.
        mPresenter = new YDLCloudBackVideoPresenter(OrderID, this);
        mPresenter.registerEvent();
        showUseInstructionsDialog();
        initXBYSdk();
    }

    /**
     * When the SDK is already initialised it connects at once; otherwise it initialises
     * asynchronously and the result comes back as message 276 (run the same connect branch) or 277
     * (report an init failure). The connect branch is repeated in the 276 handler case, so changes
     * must be made in both.
     */
    private void initXBYSdk() {
        if (YDLManager.getInstance().isInit) {
            // Status 1 resumes the session named by the intent's session id instead of launching a
            // new one.
            if (statue == 1) {
                Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().attachApp");
                QCInterface.getInstance().attachApp(OrderID + "", XBYSessionID,
                        QCIDefinition.QCIDefinition_Fluent, null,
                        YDLCloudBackVideoActivity.this, callbackEvent);
            } else {
                Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().startApp");
                FengWooPlugin plugin = new FengWooPlugin();
                // The intent's service name and service package are used when present; when either
                // is null or empty a built-in default replaces it.
                plugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.cyjh.ygj" : ServiceName,
                        TextUtils.isEmpty(ServicePackageName) ? "com.cyjh.ygj.PcService" : ServicePackageName);
                plugin.addParams("ORDER_ID_KEY", OrderID + "");
                QCInterface.getInstance().startApp(false, packageName, plugin, QCIDefinition.QCIDefinition_Fluent, OrderID + "",
                        true, false, YDLCloudBackVideoActivity.this, callbackEvent);
            }
        } else {
            // 初始化游点乐SDK
            YDLManager.getInstance().initXBY(new YDLManager.YDLCallback() {
                @Override
                public void callBack(boolean isSuccess) {
                    if (isSuccess) {
                        // The init callback only posts a message, so the attach or start call runs
                        // on the handler's thread.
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
        // Clears the shared playback flag so the next screen does not inherit a finished state.
        YDLManager.getInstance().isPlayFinish = false;
        CLog.i(YDLUseInstructionsDialog.class.getSimpleName(), "YDLCloudBackVideoActivity --- onStop");
        // onDetachResult receives the outcome and only logs it when it is not the start-success
        // code.
        QCInterface.getInstance().detachApp(604800L, callbackEvent);
        mPresenter.unRegisterEvent();
        hideUseInstructionsDialog();
        // Removing everything cancels the self-repeating heartbeat (272), the idle timeout (4372)
        // and pending rotation runnables; without it the heartbeat would keep re-posting after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        LogRecordUtils.writeXBYSendwebToFile(OrderID, 0, "Activity接收关闭的事件", "onStop()");
        // Finishing in onStop means leaving the foreground always ends this screen, and onDestroy
        // follows.
        finish();
    }

    @Override
    protected void onDestroy() {
        CLog.i(YDLUseInstructionsDialog.class.getSimpleName(), "YDLCloudBackVideoActivity --- onDestroy");
        LogRecordUtils.writeXBYSendwebToFile(OrderID, 0, "Activity接收关闭的事件", "onDestroy()");
        super.onDestroy();
    }

    //统一的回调接口
    private CallbackEvent callbackEvent = new CallbackEvent() {
        @Override
        public void onStartAppResult(QCIErr qciErr, String s) {
            CLog.i(YDLManager.class.getSimpleName(), "onStartAppResult qciErr :" + qciErr + ">>>s : " + s);
            // Message 275 is sent for every start result, success or not; the handler only logs
            // its payload.
            Message msg = Message.obtain();
            msg.what = 275;
            msg.obj = s;
            handler.sendMessage(msg);
            // On success the returned string becomes the session id used by later reports.
            if (qciErr == QCIErr.QCIErr_START_APP_SUCCESS)
                XBYSessionID = s;
            else {
                // The failure is reported with the session id held before this call, and the
                // activity closes when that id is empty.
                LogRecordUtils.writeXBYErrorToFile("onStartAppResult", qciErr, s);
                // Reports use op type 2 for failures; getView uses op type 1 for a successful
                // display.
                unifiedExport(2, qciErr.name(), s);
                sessionIdIsNullClose();
            }

        }

        @Override
        public void onDisconnect(QCIErr qciErr) {
            CLog.i(YDLManager.class.getSimpleName(), "onDisconnect qciErr :" + qciErr);
            // Any code other than QCIErr_START_APP_SUCCESS is logged and reported, but the
            // activity stays open.
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                LogRecordUtils.writeXBYErrorToFile("onDisconnect", qciErr, "null");
                unifiedExport(2, qciErr.name(), "onDisconnect");
            }
        }

        @Override
        public void onVideoSizeChanged(int charmWidth, int charmHeight) {
            CLog.i(YDLManager.class.getSimpleName(), "onVideoSizeChanged .......:width" + charmWidth + ",height:" + charmHeight);
            autoRotateScreen(charmWidth, charmHeight);
        }


        @Override
        public void loading(RelativeLayout relativeLayout) {
            // The layout is stored before message 273 is posted, so the handler finds it when
            // adding the intercept and loading views.
            rootlayout = relativeLayout;
            handler.sendEmptyMessage(273);
        }

        @Override
        public void getVideoDelay(long delay) {
        }

        @Override
        public void getAudioDelay(long delay) {
        }

        @Override
        public void onCloseResult(QCIErr qciErr, String s) {
            Log.i(YDLManager.class.getSimpleName(), "onCloseResult ......." + qciErr + ">>>des:" + s);
            // Only a close that does not return QCIErr_CLOSE_APP_SUCCESS is logged and reported.
            if (qciErr != QCIErr.QCIErr_CLOSE_APP_SUCCESS) {
                LogRecordUtils.writeXBYErrorToFile("onCloseResult", qciErr, s);
                unifiedExport(2, qciErr.name(), s);
            }
        }

        @Override
        public void getView(View view) {
            CLog.i(YDLManager.class.getSimpleName(), "getView .......");
            // Video is visible at this point; message 274 builds the controls and starts the
            // heartbeat, and the success report follows.
            handler.sendEmptyMessage(274);
            unifiedExport(1, "", "getView");
        }

        @Override
        public void onQIKeyClick(View view) {
            CLog.i(YDLManager.class.getSimpleName(), "onQIKeyClick .......");
        }

        @Override
        public void onCrash() {
            CLog.i(YDLManager.class.getSimpleName(), "onCrash");
            // A crash is logged and reported under the install-failure code, and the activity
            // closes if no session id is held.
            LogRecordUtils.writeXBYErrorToFile("onCrash", QCIErr.QCIErr_INSTALL_FAIL, "null");
            unifiedExport(2, QCIErr.QCIErr_INSTALL_FAIL.name(), "onCrash");
            sessionIdIsNullClose();
        }

        @Override
        public void sendClientMsg(Object o) {
            //service 服务端传来的数据
            CLog.i(YDLManager.class.getSimpleName(), "sendClientMsg --- get Service sennd Msg : " + o.toString());
            // Only String payloads are handled, and only after message 274 has set isShowVedio; a
            // trimmed "background" reports a device error, and anything else is parsed as JSON and
            // routed by its command field.
            if (o instanceof String) {
                if (isShowVedio) {
                    String xbyCmdString = (String) o;
                    //收到background消息时通知设备环境错误
                    if (!TextUtils.isEmpty(xbyCmdString) && xbyCmdString.trim().equals("background")) {
                        mPresenter.xbyDeviceError();
                    } else {
                        // 普通命令消息 解析json后按命令各自处理
                        final YDLCommandXYBResponeInfo statusResData = (YDLCommandXYBResponeInfo) JsonUtil.parsData(xbyCmdString, YDLCommandXYBResponeInfo.class);
                        if (statusResData != null) {
                            // A null command is treated as empty, which matches no branch, so
                            // unknown or missing commands are dropped.
                            String command = statusResData.command == null ? "" : statusResData.command;
                            if (command.equals("search")) {
                                //查询脚本状态的回复
                                if (statue == 1 || statue == 6
                                        || statue == 4) {
                                    Message message = handler.obtainMessage();
                                    message.obj = statusResData;
                                    message.what = 279;
                                    handler.sendMessage(message);
                                }
                            } else if (command.equals("start")) {
                                //启动脚本的回复
                                Message message = handler.obtainMessage();
                                message.obj = statusResData;
                                message.what = 280;
                                handler.sendMessage(message);
                            } else if (command.equals("hook")) {
                                //脚本中断之后获取到的信息
                                Message message = handler.obtainMessage();
                                message.obj = statusResData;
                                message.what = 281;
                                handler.sendMessage(message);
                            } else if (command.equals("stop")) {
                                //脚本终止之后获取到的信息
                                Message message = handler.obtainMessage();
                                message.obj = statusResData;
                                message.what = 4368;
                                handler.sendMessage(message);
                            } else if (command.equals("back")) {
                                //back命令的回复
                                Message message = handler.obtainMessage();
                                message.obj = statusResData;
                                message.what = 4369;
                                handler.sendMessage(message);
                            } else if (command.equals("heart")) {
                                //心跳回复包
                                Message message = handler.obtainMessage();
                                message.obj = statusResData;
                                message.what = 4371;
                                handler.sendMessage(message);
                            } else if (command.equals("quit")) {
                                //中断退出收到的命令
                                Message message = handler.obtainMessage();
                                message.obj = statusResData;
                                message.what = 4373;
                                handler.sendMessage(message);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onAttachResult(QCIErr qciErr, String s) {
            CLog.i(YDLManager.class.getSimpleName(), "onAttachResult ......." + qciErr + ">>>des:" + s);
            // Resume success needs no action. A missing session is retried as a fresh start
            // through message 4374, and any other code is logged and reported.
            if (qciErr != QCIErr.QCIErr_RESUME_SUCCESS) {
                if (qciErr == QCIErr.QCIErr_SESSION_NOT_FOUND) {
                    Message message = handler.obtainMessage();
                    message.what = 4374;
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
            // Detach results are only logged, because onStop has already started finishing the
            // activity.
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                LogRecordUtils.writeXBYErrorToFile("onDetachResult", qciErr, s);
            }
        }

        @Override
        public void onVideoTouchEvent(MotionEvent motionEvent) {//视频点击事件
            Log.i(YDLManager.class.getSimpleName(), "onVideoTouchEvent .......");
            // Touches on the video raise the intercept tip (4370) only while the presenter reports
            // that no tip is showing.
            if (!mPresenter.getIsTips()) {
                handler.sendEmptyMessage(4370);
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity, and all view changes below happen there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {//添加拦截控件
                mPresenter.addInterceptTouchView(YDLCloudBackVideoActivity.this, rootlayout);
                mPresenter.addLoadingView(YDLCloudBackVideoActivity.this, rootlayout);
            } else if (msg.what == 272) {//发送心跳包
                // Heartbeat loop: each 272 sends one heartbeat and schedules the next in 20000 ms;
                // message 274 sends the first one and starts the loop.
                mPresenter.sendHeart();
                sendEmptyMessageDelayed(272, 20000L);//20s
            } else if (msg.what == 274) {//添加后台视频显示控件
                mPresenter.addControlView(YDLCloudBackVideoActivity.this, rootlayout);
                mPresenter.addControlScriptView(YDLCloudBackVideoActivity.this, rootlayout);
                // The controls are added before the loading view is removed, so the layout is
                // never left empty between the two.
                hideLoadingIv();
                mPresenter.sendHeart();//发送心跳包
                sendEmptyMessageDelayed(272, 20000L);//20s
                // The script status query gets its reply as message 279 through sendClientMsg once
                // isShowVedio is true.
                mPresenter.checkScriptStatus();
                isShowVedio = true;
                mPresenter.addBackVideoTouchView(YDLCloudBackVideoActivity.this, rootlayout, handler);
            } else if (msg.what == 275) {//启动回调
                if (statue != 6) {
                }
                CLog.i(YDLManager.class.getSimpleName(), "msg.obj:" + msg.obj);
            } else if (msg.what == 276) {
                // Same connect logic as initXBYSdk, reached after an asynchronous SDK
                // initialisation succeeds.
                if (statue == 1) {
                    CLog.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().attachApp");
                    QCInterface.getInstance().attachApp(OrderID + "", XBYSessionID, QCIDefinition.QCIDefinition_Fluent, null,
                            YDLCloudBackVideoActivity.this, callbackEvent);
                } else {
                    Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().startApp");
                    FengWooPlugin plugin = new FengWooPlugin();
                    plugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.cyjh.ygj" : ServiceName,
                            TextUtils.isEmpty(ServicePackageName) ? "com.cyjh.ygj.PcService" : ServicePackageName);
                    plugin.addParams("ORDER_ID_KEY", OrderID + "");
                    QCInterface.getInstance().startApp(false, packageName, plugin, QCIDefinition.QCIDefinition_Fluent, OrderID + "",
                            true, false, YDLCloudBackVideoActivity.this, callbackEvent);
                }
            } else if (msg.what == 277) {
                unifiedExport(2, QCIErr.QCIErr_INITFAILED.name(), "初始化失败");
            } else if (msg.what == 278) {
                // The dialog is skipped while finishing, because it needs a live activity context.
                if (!isFinishing()) {
                    YDLErrorTipsDialog.showDialog(getCurrentContext());
                }
            } else if (msg.what == 279) {
                //查询脚本状态的结果
                YDLCommandXYBResponeInfo statusResData = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusResult(statusResData);
            } else if (msg.what == 280) {
                //启动脚本的结果
                YDLCommandXYBResponeInfo statusResData = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusStart(statusResData);
                // Start and stop replies both restart the idle countdown.
                resetTimeOutMsg();
            } else if (msg.what == 281) {
                //脚本中断之后获取到的信息
                YDLCommandXYBResponeInfo statusResData = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusHook(statusResData);
            } else if (msg.what == 4368) {
                //脚本终止之后获取到的信息
                YDLCommandXYBResponeInfo statusResData = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusStop(statusResData);
                resetTimeOutMsg();
            } else if (msg.what == 4369) {
                //back命令的回复
                YDLCommandXYBResponeInfo statusResData = (YDLCommandXYBResponeInfo) msg.obj;
                mPresenter.checkScriptStatusBack(statusResData);
            } else if (msg.what == 4370) {
                mPresenter.showInterceptTouchTips();
            } else if (msg.what == 4371) {
                //心跳回复
                YDLCommandXYBResponeInfo statusResData = (YDLCommandXYBResponeInfo) msg.obj;
                CLog.i("CLog", "heart back: " + statusResData.time);
            } else if (msg.what == 4372) {
                CLog.i("CLog", "back video 10m timeout");
                // Fires 600000 ms after the last resetTimeOutMsg; the user is told, and the
                // activity closes.
                ToastUtil.showToast(BaseApplication.getInstance(), "您已长时间未操作，为您退出画面");
                finish();
            } else if (msg.what == 4373) {
                CLog.i("CLog", "quit msg success!");
            } else if (msg.what == 4374) {
                // A session that is no longer found is replaced by a fresh start, whatever the
                // status was.
                FengWooPlugin plugin = new FengWooPlugin();
                plugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.cyjh.ygj" : ServiceName,
                        TextUtils.isEmpty(ServicePackageName) ? "com.cyjh.ygj.PcService" : ServicePackageName);
                plugin.addParams("ORDER_ID_KEY", OrderID + "");
                QCInterface.getInstance().startApp(false, packageName, plugin, QCIDefinition.QCIDefinition_Fluent, OrderID + "",
                        true, false, YDLCloudBackVideoActivity.this, callbackEvent);
            }
        }
    };

    @Override
    public String getXBYSessionId() {
        return XBYSessionID;
    }

    @Override
    public void closeActivity(long orderId, int opType, int type) {
        // Logs with the caller's order id, op type and type before finishing, so the close reason
        // is kept in the file log.
        LogRecordUtils.writeXBYSendwebToFile(orderId, opType, "Activity接收关闭的事件type[" + type + "]", "closeActivity()");
        finish();
    }

    @Override
    public void hideLoadingIv() {
        mPresenter.removeLoadingView();
    }

    @Override
    public void showUseInstructionsDialog() {
        if (!isFinishing()) {
        }
    }

    @Override
    public void hideUseInstructionsDialog() {
        YDLScriptRunLoadingDialog.dismissDialog();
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
        // Posting 278 instead of showing directly lets callers on any thread ask for the dialog;
        // the handler checks isFinishing first.
        if (handler != null) handler.sendEmptyMessage(278);
    }

    @Override
    public RelativeLayout getRootLayout() {
        return rootlayout;
    }

    @Override
    public void setScreenState() {
        // Reapplies the last orientation chosen by autoRotateScreen, or landscape (0) if none was
        // chosen.
        setRequestedOrientation(screentState);
    }

    @Override
    public boolean isShowVedio() {
        return isShowVedio;
    }

    //统一上报结果
    private void unifiedExport(int OpType, String ErrorCode, String ErrorMsg) {
        // Always reports the current session id and status, so a failure before a successful start
        // carries the intent's session id.
        mPresenter.unifiedExport(XBYSessionID, OpType, statue, ErrorCode, ErrorMsg);
    }

    //重置超时消息
    public void resetTimeOutMsg() {
        // Removing the pending 4372 before scheduling a new one keeps at most one timeout queued;
        // e.g. a start reply at minute 0 and a stop reply at minute 5 move the exit to minute 15.
        if (handler != null) {
            CLog.i("CLog", "onTouch: back video resetTimeOutMsg =-=-= " + handler.hasMessages(4372));
            handler.removeMessages(4372);
            handler.sendEmptyMessageDelayed(4372, 600000L);//10m
        }
    }

    /**
     * Compares the screen's shape with the video's shape and rotates only when they differ: a
     * 1920x1080 screen with 720x1280 video asks for portrait, a 1080x1920 screen with 1280x720
     * video asks for landscape, and a square video or a matching shape changes nothing. The change
     * is posted to the handler, and the EventBus event is sent before the orientation request.
     */
    private void autoRotateScreen(int charmWidth, int charmHeight) {
        int screenWidth = Common.getScreenWidth(YDLCloudBackVideoActivity.this);
        int screenHeight = Common.getScreenHeight(YDLCloudBackVideoActivity.this);
        CLog.i(YDLManager.class.getSimpleName(), "autoRotateScreen : " + screenWidth + "---" + screenHeight);
        if (screenWidth > screenHeight) {
            //横屏
            if (charmWidth < charmHeight) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CLog.i(YDLManager.class.getSimpleName(), "屏幕翻转-竖屏");
                        screentState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptSetBackEvent());
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
            }
        } else {
            if (charmWidth > charmHeight) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CLog.i(YDLManager.class.getSimpleName(), "屏幕翻转-横屏");
                        screentState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptSetBackEvent());
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                });
            }
        }
    }

    /**
     * session id为空时关闭页面
     */
    private void sessionIdIsNullClose() {
        // A null or empty session id closes the screen; with a valid id the activity stays open
        // after a start failure or crash.
        if (null == XBYSessionID || XBYSessionID.equals("")) {
           finish();
        }
    }
}
