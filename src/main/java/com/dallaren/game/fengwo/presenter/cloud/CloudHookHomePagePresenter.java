/*
 * Drives the cloud hook home page: it fetches order details from the server, copies the order
 * fields into this presenter, and turns the numeric order status plus YDLManager's methodTypeTemp
 * (1 for "XTH" orders, 2 for "XBY" orders) into button text, visibility and a screenshot countdown
 * on the view. Clicks reach the server through hookDeal, which blocks repeat clicks for two
 * seconds, then go to order creation, the hook check request, or the on-hook request with OpType
 * 2001 (screenshot), 2002 (stop) or 2003 (start). Most response listeners finish by reloading the
 * details, which runs setOrderInfo and the status mapping again. EventBus events trigger further
 * reloads, so register must be called before events are expected and unregister when the page goes
 * away. The countdown ticks on a Handler and its end time is saved to shared preferences per
 * order, so it can resume after the order or page changes.
 */
package com.dallaren.game.fengwo.presenter.cloud;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.FileUtils;
import com.cyjh.util.MD5Util;
import com.cyjh.util.NetworkUtils;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.cloudhook.ui.YGJScriptSetDialog;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.fengwo.bean.Notices;
import com.dallaren.game.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.dallaren.game.fengwo.bean.respone.PopBox;
import com.dallaren.game.fengwo.bean.respone.PopBoxInfo;
import com.dallaren.game.fengwo.bean.respone.UserGameInfoBean;
import com.dallaren.game.fengwo.bean.respone.YGJOnHookResultInfo;
import com.dallaren.game.fengwo.bean.respone.YGJOrderDetailInfo;
import com.dallaren.game.fengwo.bean.respone.YGJOrderInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.model.CloudHomePageModel;
import com.dallaren.game.fengwo.model.CloudHomePageXBYModel;
import com.dallaren.game.fengwo.model.CloudHookCreateOrderModel;
import com.dallaren.game.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.dallaren.game.fengwo.ui.inf.CloudHookHomePageView;
import com.dallaren.game.fengwo.ui.view.cloudhook.CloudHookAddGameView;
import com.dallaren.game.fengwo.ui.view.dialog.CloudPhoneInfoDialog;
import com.dallaren.game.fengwo.ui.view.dialog.FlowWarningDialog;
import com.dallaren.game.fengwo.ui.view.popupwindow.YDLCloudHomeTopPop;
import com.dallaren.game.fengwo.ui.widget.CloudHookAddGamePopupView;
import com.dallaren.game.fengwo.ydl.ui.dialog.YDLEndWhereasTipsDialog;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.model.HookInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.HookCheckRequestInfo;
import com.dallaren.game.model.request.YDLCreateOrderRequestInfo;
import com.dallaren.game.model.request.YDLOnHookRequestInfo;
import com.dallaren.game.model.request.YGJOnHookRequestInfo;
import com.dallaren.game.model.request.YGJOrderDetailRequestInfo;
import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.dallaren.game.tools.db.XBYOrderInfoDao;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.view.dialog.CloudHomeBottomPop;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * CloudHookHomePag的Presenter
 * 
 * 
 */
public class CloudHookHomePagePresenter {


    /**
     * Static copy of status, written after each setOrderInfo and after a successful hook check,
     * and also mirrored into YDLManager.currState; being static, every instance of this presenter
     * shares it.
     */
    public static int CurStatus;

    /**
     * Holds the entry flag given to initPresenter; SelectOrderEvent overwrites it with -1 and a
     * matching PushEvent with 9.
     */
    private int mFromFlag;

    private final CloudHookHomePageView iView;
    private final Context context;
    /**
     * Bound game account of the current order; while null, oneTimeClick creates an order or opens
     * the bottom pop instead of acting on the status text.
     */
    private UserGameInfoBean mUserGameInfo;
    private final CloudHomePageModel cloudHomePageModel;
    private CloudHookCreateOrderModel mCreateOrderModel;
    private CloudHomePageXBYModel xbyModel;

    /**
     * Last request built for methodTypeTemp 1 in loadDataYGJOnHook, kept so xthYGJOnHook can send
     * it again when the cloud phone dialog's start button is tapped.
     */
    private YGJOnHookRequestInfo ygjOnHookRequestInfo;
    private YGJOrderDetailInfo ygjOrderDetailInfo;
    private YGJOrderInfo orderInfo;
    private String gameConfigPath;
    private long orderID;
    private long gameID;
    private long scriptID;
    private String gameName;
    /**
     * Set by CloudVisualizationScriptConfigSetEvent so the next detail response keeps the script
     * info from the event instead of the server's; setYGJOrderDetailInfo clears it after one use.
     */
    private boolean isLoadScriptInfo;
    private SZScriptInfo szScriptInfo;
    private String scriptSettingInfo;
    private String mOrderType;

    /**
     * One countdown tick is 1000 ms and a full countdown is 60 ticks, so a screenshot can be
     * requested again after 60 seconds.
     */
    public static final int DELAYED_TIME = 1000;
    public static final int MAX_TIME = 60;
    public static final int HANDLER_ID = 1;
    private static final int HANDLER_LOAD_SCRIPT = 2;
    private static final int HANDLER_SUBMIT_BTN = 3;
    private static final int HANDLER_START_YDL_TYPE = 4;
    /**
     * Window in ms during which hookDeal ignores further clicks on the bottom button.
     */
    private static final long DOUBLE_TIME_INTERVAL = 2000L;
    /**
     * Seconds left on the screenshot countdown; 0 means no countdown is running, which is the only
     * state where continueCountDown acts.
     */
    private int mTime;

    /**
     * Order id seen at the latest HomePageEnableView carrying "onLoadSuccess"; it starts at -1 so
     * no real order matches it before the first success.
     */
    private long lastSuccessOrderId = -1;
    /**
     * When false, setOrderInfo leaves the no-use view unchanged; it is cleared while an order is
     * running or stopping and set again on commit, start, tab refresh or order switch.
     */
    private boolean isShowNoUseView = true;
    private boolean IsPersistence = false;
    /**
     * Set when the hook check request is sent; if a later detail shows status 6 while it is true,
     * the status mapping opens the game once and clears it.
     */
    private boolean isCommitClick = false;
    /**
     * When true and a methodTypeTemp 2 order falls back to a free status, the hook button is
     * disabled for 5 seconds through HANDLER_START_YDL_TYPE.
     */
    private boolean isEndWhereasOrTimeOutClick = false;


    /**
     * Screenshot URL kept from the last detail whose status was 2 or 4; showSourceImage opens it.
     */
    private String imgurl;
    private YDLCloudHomeTopPop mTopPopManagerGame;

    /**
     * Script settings received from the visualization screen, sent as ScriptSettingInfo in the
     * methodTypeTemp 2 start request (OpType 2003).
     */
    private String ydlScriptConfigInfo = "";
    private String OnlyID;

    /**
     * Each presenter creates its own three model instances; the view and context are fixed for its
     * lifetime.
     */
    public CloudHookHomePagePresenter(CloudHookHomePageView iViewTemp, Context contextTemp) {
        iView = iViewTemp;
        context = contextTemp;
        cloudHomePageModel = new CloudHomePageModel();
        mCreateOrderModel = new CloudHookCreateOrderModel();
        xbyModel = new CloudHomePageXBYModel();
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTime() {
        // Does not start the countdown itself: it sends the screenshot request (OpType 2001), and
        // the countdown begins only when mYGJOnHookListener gets code 1 and calls
        // sendCountDownTimeMsg.
        loadDataYGJOnHook(2001);
    }

    /**
     * 发送开始倒计时消息
     */
    private void sendCountDownTimeMsg() {
        // Pending ticks are removed first so only one tick chain exists; two chains would each
        // take a second off mTime per tick.
        mTimeHandler.removeMessages(HANDLER_ID);
        mTime = MAX_TIME;
        iView.setShotBtnEnable(false);
        iView.setCountDown(mTime + "s");
        // The first tick arrives one second later; each tick reschedules itself until mTime
        // reaches 0, then the button is enabled again.
        mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
    }

    /**
     * 继续倒计时
     */
    private void continueCountDown() {
        // Resumes only when no countdown is running, using the absolute end time in seconds saved
        // by removeCountDownHandler. Example: stored 1,000,045 and now 1,000,000 gives between 45,
        // so mTime becomes 45, the button is disabled and ticking resumes. A missing key (0) or a
        // past end time gives between at or below 0, and then nothing changes.
        if (mTime == 0) {
            long mDataTime = SharepreferenceUtils.getSharedPreferencesToLong(getTimeCountKey(), 0);
            long between = mDataTime - System.currentTimeMillis() / 1000;// 再用结束时间减去开始时间除以1000就得到这时间差是多少秒
            if (between > 0) {
                mTime = (int) between;
                iView.setCountDown(mTime + "s");
                iView.setShotBtnEnable(false);
                mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
            }
        }
    }

    /**
     * 清除handler计数
     */
    public void removeCountDownHandler() {
        // Stops ticking and restores the button label; the remaining time is saved before mTime is
        // reset so it can be resumed later.
        mTimeHandler.removeMessages(HANDLER_ID);
        iView.setCountDown(context.getString(R.string.fw_ygj_game_img_btn_text));

        // Saves the end time only in the running status for the current mode (4 for mode 2, 2 for
        // mode 1), the states where the screenshot button is used. Example: mTime 30 at second
        // 1,000,000 stores 1,000,030; with mTime 0 it stores the current second, which
        // continueCountDown treats as already expired.
        if ((YDLManager.getInstance().methodTypeTemp == 2 && status == 4)
                || (YDLManager.getInstance().methodTypeTemp == 1 && status == 2)) {
            SharepreferenceUtils.setSharedPreferencesToLong(getTimeCountKey(),
                    (System.currentTimeMillis() / 1000) + mTime);
        }
        // Resetting to 0 lets a later continueCountDown read the saved end time, since it only
        // acts when mTime is 0.
        mTime = 0;
    }

    /**
     * 获取计数的Key
     * @return Key
     */
    private String getTimeCountKey() {
        // Key is per order type and order id, for example "Time_Remain_XBY_123", so each order
        // keeps its own countdown.
        return String.format("Time_Remain_%s_%d", mOrderType, orderID);
    }

    /**
     * 监听倒计时事件
     */
    private Handler mTimeHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (HANDLER_ID == msg.what) {
                // Each tick takes one second off; at 0 the label returns to the button text and
                // the screenshot button is enabled again.
                mTime -= 1;
                if (mTime > 0) {
                    iView.setCountDown(mTime + "s");
                    mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
                    iView.setShotBtnEnable(false);
                } else {
                    iView.setShotBtnEnable(true);
                    iView.setCountDown(context.getString(R.string.fw_ygj_game_img_btn_text));
                }
            } else if (msg.what == HANDLER_LOAD_SCRIPT) {
                if (szScriptInfo != null) {
                    iView.refreshSettingView();
                    iView.setScriptInfo(szScriptInfo, scriptSettingInfo, orderID, true);
                }
            } else if (msg.what == HANDLER_SUBMIT_BTN) {
                removeMessages(HANDLER_SUBMIT_BTN);
            } else if( msg.what == HANDLER_START_YDL_TYPE){
                iView.setHookBtnClick();
                isEndWhereasOrTimeOutClick = false;
                removeMessages(HANDLER_START_YDL_TYPE);
            }
            super.handleMessage(msg);
        }
    };

    public void register() {
        // Subscribes this presenter's onEventMainThread methods; without it no push, login or
        // order selection events reach this page.
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        // Resets the shared methodTypeTemp to 1 and drops a pending button re-enable before
        // unsubscribing, so nothing fires against a page that is gone.
        YDLManager.getInstance().setMethodTypeTemp(1);
        isEndWhereasOrTimeOutClick = false;
        mTimeHandler.removeMessages(HANDLER_START_YDL_TYPE);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the order detail, updates notices and user info, then runs setOrderInfo and, on a
     * full load, schedules the script reload for non-"XBY" orders.
     */
    private void setYGJOrderDetailInfo(YGJOrderDetailInfo orderDetailInfo, boolean isCreateOrder) {
        ygjOrderDetailInfo = orderDetailInfo;

        orderInfo = orderDetailInfo.OrderInfo;
        // Script info from the server is taken only when no visualization event has just supplied
        // it.
        if (!isLoadScriptInfo) {
            szScriptInfo = orderDetailInfo.ScriptInfo;
        }

        Notices notices = orderDetailInfo.notices;
        iView.setNoticeMsgNum(notices);

        IntentUtil.updateUserInfo();

        if (orderInfo != null) {
            if (!isLoadScriptInfo) {
                scriptSettingInfo = orderInfo.ScriptSettingInfo;
            }

            setOrderInfo(orderInfo);
        }

        // The event's script info is used for one response only; later loads take the server's
        // again.
        isLoadScriptInfo = false;
        // On a full load the script dialog is closed before fresh script info is shown; a silent
        // refresh from updateHookState leaves it open.
        if (showReLoadScriptInfo) {
            YGJScriptSetDialog.dismissDialog();
        }

        // Only non-"XBY" orders reload the script into settings, matching the settings tab being
        // hidden for "XBY".
        if (orderInfo != null && !"XBY".equals(orderInfo.OrderType)) {
            if (showReLoadScriptInfo) {
                if (szScriptInfo != null) {

                    Message msg = mTimeHandler.obtainMessage(HANDLER_LOAD_SCRIPT, szScriptInfo);
                    // The script info is attached as the message object, but the handler reads the
                    // szScriptInfo field when the message arrives 500 ms later.
                    mTimeHandler.sendMessageDelayed(msg, 500);
                }
            }
        }
    }

    /**
     * Copies order fields used by later requests (order id, game id, type, config path), then sets
     * the title, the no-use view, buttons by status and the hook logs.
     */
    private void setOrderInfo(YGJOrderInfo orderInfo) {
        mUserGameInfo = orderInfo.UserGameInfo;
        gameConfigPath = orderInfo.GameConfigPath;
        orderID = orderInfo.OrderID;
        mOrderType = orderInfo.OrderType;

        // 隐藏 tab 设置
        if (!TextUtils.isEmpty(mOrderType) && mOrderType.equals("XBY")) {
            iView.showOrHideTabSettingView(View.GONE);
        } else {
            iView.showOrHideTabSettingView(View.VISIBLE);
        }

        gameID = orderInfo.GameID;
        gameName = orderInfo.GameName;
        // Trial minutes are shared through YDLManager as well as read from orderInfo by the status
        // mapping.
        YDLManager.getInstance().timeTry = orderInfo.TryMinute;

        status = orderInfo.Status;

        // The title is not reset while the top manage pop is open, because that pop sets the title
        // with showPop true.
        if (!(mTopPopManagerGame != null && mTopPopManagerGame.isShowing())) {
            setTitleName(false);
        }

        if (isShowNoUseView) {
            // Status -2 shows the no-use view; other statuses hide it, as long as the gate is
            // open.
            iView.isShowNoUseView(status == -2);
        }

        setHookBtnAndShotByStatus();

        // CurStatus is written after the buttons are set, so the mapping above works from the
        // instance field status.
        CurStatus = status;
        YDLManager.getInstance().currState = CurStatus;

        // A missing log list is replaced by an empty one so the view always gets a list to show.
        if (orderInfo.HookLogs != null) {
            iView.setHookLogs(orderInfo.HookLogs);
        } else {
            iView.setHookLogs(new ArrayList<>());
        }
    }

    /**
     * -100 means no order loaded yet; it matches no branch in the status mapping or the status
     * checks.
     */
    private int status = -100;
    /**
     * True for full loads, which show the loading view and reload the script; updateHookState sets
     * it false for silent refreshes, and nothing in this class sets it back to true.
     */
    private boolean showReLoadScriptInfo = true;

    private void setHookBtnAndShotByStatus() {
        // A pending 5-second re-enable is dropped and the button made clickable first; the
        // branches below may disable it and re-arm the delay.
        mTimeHandler.removeMessages(HANDLER_START_YDL_TYPE);
        iView.setHookBtnClick();
        iView.hideLoginTipLayout();
        iView.setOrderNum(orderID + "");

        // Mode 2 mapping. The top stop control's second flag is false for -1, -2, 0, 4 and 5 and
        // true for the other statuses.
        if (YDLManager.getInstance().methodTypeTemp == 2) {

            boolean isFreeState = (status == -1
                    || status == -2
                    || status == 0
                    || status == 4
                    || status == 5);
            iView.setTopStopBtnShow(true, !isFreeState);

            // Trial time shows only for trial orders whose status is not 1, 5 or 6.
            iView.setHookTryTime(
                    orderInfo.TryMinute > 0 && orderInfo.Status != 1 && orderInfo.Status != 6
                            && orderInfo.Status != 5
                    , orderInfo.TryTimeMsg);

            // In mode 2, status 4 is the state with screenshot, back video and settings; the
            // countdown resumes from its saved end time.
            if (status == 4) {
                isShowNoUseView = false;
                continueCountDown();
                iView.setHookBtnText(orderInfo.TryMinute > 0 ? YDLHelper.getEndRetryString() : YDLHelper.getEndWhereasString());
                iView.addViewOnSettingView();
                iView.showLoginGameView(false);
                iView.showShotBtnEnabled(true);
                iView.showBackVideoBtn(true);
            } else {
                // Stops any countdown; since status is not 4 here, nothing is saved for this
                // order.
                removeCountDownHandler();

                if (status == 0
                        || status == 5
                        || status == -2
                        || status == -1) {
                    iView.hideLoginTipLayout();
                    iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
                    // Status 0, 5, -2 or -1 after a stop or timeout in mode 2 disables the commit
                    // button for 5 seconds.
                    if (isEndWhereasOrTimeOutClick && YDLManager.getInstance().methodTypeTemp == 2){
                        mTimeHandler.sendEmptyMessageDelayed(HANDLER_START_YDL_TYPE, 5000);
                        iView.setHookBtnDisable();
                    }
                } else if (status == 1
                        || status == 6) {

                    iView.setHookBtnText(YDLHelper.getLoginGameString());
                    iView.showLoginTipLayout();
                    // Status 6 that follows this page's own hook check opens the game once without
                    // another click.
                    if (status == 6 && isCommitClick) {
                        loginGameEvent();
                        isCommitClick = false;
                    }
                } else if (status == 2) {
                    iView.hideLoginTipLayout();
                    iView.setHookBtnText(orderInfo.TryMinute > 0 ? YDLHelper.getBeginRetryString() : YDLHelper.getBeginWhereasString());
                    // Status 2 in mode 2 sends the start request (OpType 2003) each time a detail
                    // with this status is applied.
                    beginWhereasEvent();
                } else if (status == 3) {
                    iView.hideLoginTipLayout();
                    iView.setHookBtnText(orderInfo.TryMinute > 0 ? YDLHelper.getEndRetryString() : YDLHelper.getEndWhereasString());
                }
                iView.showLoginGameView(true);
                iView.showShotBtnEnabled(false);
                iView.setHeadImg("");
                iView.showBackVideoBtn(false);
            }

            iView.setTabState();
            iView.isShowHeadLoginBtn(View.GONE);
            iView.setTabStateText("代练进度");

            // Statuses 1, 6 and 2 start the order timing kept by YDLHelper for this order id.
            if (status == 1 || status == 6
                    || status == 2) {
                YDLHelper.setYDLManagerTime(orderID);
            }
            iView.setPrice(orderInfo.PriceStr);
        } else {
            // Mode 1 mapping: begin text for 0, 3, -2 and -1, end text for any other status.
            iView.setTopStopBtnShow(false, false);
            iView.showBackVideoBtn(false);
            iView.hideLoginTipLayout();
            iView.setHookTryTime(orderInfo.TryMinute > 0, orderInfo.TryTimeMsg);

            if (status == 0 || status == 3
                    || status == -2 || status == -1) {
                iView.setHookBtnText(YDLHelper.getBeginWhereasString());
            } else {
                iView.setHookBtnText(YDLHelper.getEndWhereasString());
            }

            iView.setTabState();
            // In mode 1, status 2 is the running state with screenshot and settings, and the
            // countdown resumes.
            if (status == 2) {
                isShowNoUseView = false;
                continueCountDown();
                iView.addViewOnSettingView();
                iView.showLoginGameView(false);
                iView.showShotBtnEnabled(true);
            } else {
                removeCountDownHandler();
                // Status 1 keeps the settings view added; other non-running statuses remove it.
                if (status == 1) {
                    iView.addViewOnSettingView();
                } else {
                    iView.removeViewOnSettingView();
                }
                iView.showShotBtnEnabled(false);
                iView.setHeadImg("");
            }
            iView.isShowHeadLoginBtn(View.VISIBLE);
            iView.setTabStateText("挂机进度");
            iView.setPrice(orderInfo.Price);
        }

        // Logged-in layout. In mode 1 a bound account shows its login name and, as channel,
        // ChannelName followed by LoginTypeName.
        if (LoginManager.getInstance().isLogin()) {
            if (YDLManager.getInstance().methodTypeTemp == 1) {
                if (mUserGameInfo != null && mUserGameInfo.LoginName != null) {
                    iView.showLoginGameView(false);
                    iView.showNoShotView(true);
                    iView.pricePayAccountView();
                    iView.setAccountAndChannel(mUserGameInfo.LoginName, mUserGameInfo.ChannelName + mUserGameInfo.LoginTypeName);
                } else {
                    iView.showLoginGameView(true);
                    iView.pricePayView();
                }
                iView.setSGBNum(LoginManager.getInstance().getSGCoin(), LoginManager.getInstance().getHoney());
            } else {
                // In mode 2, statuses 2 to 6 hide the game login view and show the no-screenshot
                // view.
                if (orderInfo.Status == 2 || orderInfo.Status == 3 || orderInfo.Status == 4 || orderInfo.Status == 5 || orderInfo.Status == 6) {
                    iView.showLoginGameView(false);
                    iView.showNoShotView(true);
                } else
                    iView.showLoginGameView(true);
                iView.pricePayAccountView();
            }

            if (!TextUtils.isEmpty(orderInfo.ScreenImg)) {
                // The URL is stored for status 2 or 4 in either mode, but shown only for the pair
                // that means running: mode 1 with 2 or mode 2 with 4. Example: mode 1 with status
                // 4 stores imgurl and shows nothing.
                if (status == 2 || status == 4) {
                    imgurl = orderInfo.ScreenImg;

                    if (YDLManager.getInstance().methodTypeTemp == 1 && status == 2) {
                        iView.setHeadImg(orderInfo.ScreenImg);

                    } else if (YDLManager.getInstance().methodTypeTemp == 2 && status == 4) {
                        iView.setHeadImg(orderInfo.ScreenImg);

                    }
                }
            }
        } else {
            iView.priceView();
        }

    }

    private void setTitleName(boolean showPop) {
        // showPop tells the view whether the manage pop is open while it sets the game name as
        // title.
        iView.hookTitleClick(showPop, gameName);
    }

    public void toCloudHookGameChooseActivity() {
        // The script dialog is hidden before the add-game popup covers the page.
        hideScriptSetDialog();

        CloudHookAddGamePopupView.show(context, new CloudHookAddGameView.CloudHookAddItemClickInf() {
            @Override
            public void itemClickCall(CloudHookChooseGameInfo cloudHookChooseGameInfo) {
                // Saves the remaining time and resets mTime to 0, so continueCountDown can reload
                // it from the saved end time; the countdown for the running order keeps going.
                removeCountDownHandler();

                if ((YDLManager.getInstance().methodTypeTemp == 2 && status == 4)
                        || (YDLManager.getInstance().methodTypeTemp == 1 && status == 2)) {
                    continueCountDown();
                }

                // The source code 11 is recorded and persisted before the helper creates the order
                // for the chosen game.
                YDLManager.getInstance().from = 11;
                YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);
                if (!YDLHelper.loadPupDataYGJCreateOrder(context, cloudHookChooseGameInfo)) {
                }
                // The popup is closed whatever the helper returns.
                CloudHookAddGamePopupView.closePop();
            }
        }, iView.getCurIndex());
    }

    /**
     * Response to the mode 1 order creation: code 1 applies the new order and asks the home screen
     * to refresh, code 0 shows the server message, and other codes change nothing but the loading
     * view.
     */
    private IUIDataListener mXTHOrderCreateListener = new IUIDataListener() {
        @Override
        public void uiDataError(VolleyError error) {
            iView.onLoadFailed();
            error.printStackTrace();
        }

        @Override
        public void uiDataSuccess(Object respond) {
            iView.onLoadSuccess();
            // The model delivers a ResultWrapper; the cast is unchecked, so the generic type rests
            // on the request that was made.
            ResultWrapper<YGJOrderDetailInfo> data = (ResultWrapper<YGJOrderDetailInfo>) respond;
            if (data != null) {
                if (data.getCode() == 1) {
                    YGJOrderDetailInfo orderDetailInfo = data.getData();
                    setYGJOrderDetailInfo(orderDetailInfo, true);
                    EventBus.getDefault().post(new VipEvent.HomeRefreshData());
                    iView.isShowHeadLoginBtn(View.GONE);
                } else if (data.getCode() == 0) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(BaseApplication.getInstance(), data.getMsg());
                    }
                }
            }
        }
    };

    /**
     * 获取订单详情时返回的事件
     */
    private IUIDataListener mYGJOrderDetailListener = new IUIDataListener() {
        // Response to loadDetailDataByOrderId; on failure the view shows its load-failed state.
        @Override
        public void uiDataError(VolleyError error) {
            iView.onLoadFailed();
            error.printStackTrace();
        }

        @Override
        public void uiDataSuccess(Object respond) {
            iView.onLoadSuccess();
            ResultWrapper<YGJOrderDetailInfo> data = (ResultWrapper<YGJOrderDetailInfo>) respond;
            if (data != null) {
                if (data.getCode() == 1) {
                    YGJOrderDetailInfo orderDetailInfo = data.getData();
                    // The mode follows the loaded order: "XTH" gives 1 and anything else 2, stored
                    // as both temporary and persistent method type before the status mapping reads
                    // it.
                    if(orderDetailInfo.OrderInfo != null){
                        YDLManager.getInstance().setMethodTypeTemp(TextUtils.equals(orderDetailInfo.OrderInfo.OrderType, "XTH") ? 1 : 2);
                        YDLManager.getInstance().setMethodType(YDLManager.getInstance().methodTypeTemp);
                    }
                    setYGJOrderDetailInfo(orderDetailInfo, true);
                }
            }
        }
    };

    /**
     * Response to the mode 2 order creation; failures and code 0 put the commit text back when an
     * order is already known.
     */
    private IUIDataListener mXBYOrderCreateListener = new IUIDataListener() {
        @Override
        public void uiDataError(VolleyError error) {
            if (orderInfo != null) {
                iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
            }
            error.printStackTrace();
        }

        @Override
        public void uiDataSuccess(Object respond) {
            iView.onLoadSuccess();
            ResultWrapper<YGJOrderDetailInfo> data = (ResultWrapper<YGJOrderDetailInfo>) respond;
            if (data != null) {
                if (data.getCode() == 1) {
                    YGJOrderDetailInfo orderDetailInfo = data.getData();
                    setYGJOrderDetailInfo(orderDetailInfo, false);

                    // With IsPersistence set (commit or button path) the new order goes straight
                    // to the hook check; without it (page entry, login) only the detail is shown.
                    if (IsPersistence) {
                        SharepreferenceUtils.setSharePreferencesToBoolean("cloudHookAlreadyHas", true);
                        requestXBYHookCheck(data.getData().OrderInfo.OrderID);
                    } else {
                        iView.isShowHeadLoginBtn(View.GONE);
                    }
                } else if (data.getCode() == 0) {
                    if (orderInfo != null) {
                        iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
                    }
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(BaseApplication.getInstance(), data.getMsg());
                    }
                }
            }
        }
    };

    /**
     * Response to the on-hook request; it is read against curOpType, the OpType of the last
     * request sent, so overlapping requests share that value.
     */
    private IUIDataListener mYGJOnHookListener = new IUIDataListener() {
        @Override
        public void uiDataError(VolleyError error) {
            // Only a failed screenshot request needs the button enabled again.
            if (curOpType == 2001) {
                iView.setShotBtnEnable(true);
            }
            error.printStackTrace();
        }

        @Override
        public void uiDataSuccess(Object respond) {
            ResultWrapper<YGJOnHookResultInfo> data = (ResultWrapper<YGJOnHookResultInfo>) respond;
            if (data != null) {
                if (data.getCode() == 1) {
                    CloudPhoneInfoDialog.dismissDialog();
                    YGJOnHookResultInfo ydjOnHookResultInfo = data.getData();
                    if (ydjOnHookResultInfo != null
                            && ydjOnHookResultInfo.IsPop == 1){
                        showCloudPhone(context, ydjOnHookResultInfo.PopBox, new CloudPhoneInfoDialog.OnCloudPhoneListener() {
                            @Override
                            public void onClose(View v) {
                            }

                            @Override
                            public void onStartGame(View v) {
                                xthYGJOnHook(true);
                            }
                        });
                        return;
                    }

                    // Stop and start change the order status on the server, so the details are
                    // reloaded silently.
                    if (curOpType == 2002 || curOpType == 2003){
                        updateHookState();
                        iView.setTabState();
                    }

                    if (curOpType == 2002) { //中止挂机
                        // A stop in mode 2 arms the 5-second commit button delay applied by the
                        // status mapping.
                        if(YDLManager.getInstance().methodTypeTemp == 2){
                            isEndWhereasOrTimeOutClick = true;
                        }
                    } else if (curOpType == 2003) { //开始挂机
                        // After a start, the locally stored order row for this id is deleted on
                        // the thread pool, off the main thread.
                        ThreadPoolManager.execute(new Runnable() {
                            @Override
                            public void run() {
                                XBYOrderInfoDao.getInstance().deleteById(orderID);
                            }
                        });
                        iView.setHookBtnText(YDLHelper.getEndWhereasString());
                    } else if (curOpType == 2001) { // 获取截图
                        // A screenshot request that succeeds starts the 60-second countdown before
                        // another can be sent.
                        sendCountDownTimeMsg();
                    }
                } else if (data.getCode() == 0) {
                    if (curOpType == 2001) {
                        iView.setShotBtnEnable(true);
                    }
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(context, data.getMsg());
                    }
                } else if (data.getCode() == -1) {
                    // Code -1 matters only for a start: the state is reloaded and the message
                    // shown.
                    if (curOpType == 2003) {
                        updateHookState();
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            ToastUtil.showToast(context, data.getMsg());
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds and sends the on-hook request for the current mode; OpType is 2001 (screenshot), 2002
     * (stop) or 2003 (start).
     */
    public void loadDataYGJOnHook(int OpType) {

        curOpType = OpType;

        String GameConfigInfo = "";
        String uiConfig = "";
        // Only a start carries the game config and the script UI config; the UI config file is
        // named by the MD5 of the script's OnlyID plus ".uicfg", and a file whose text is "null"
        // counts as empty.
        if (OpType == 2003) {
            if (!TextUtils.isEmpty(gameConfigPath)) {
                GameConfigInfo = cloudHomePageModel.loadGameConfigInfoByPath(gameConfigPath, orderID, context);
            }

            if (szScriptInfo != null) {
                String configPath = MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(szScriptInfo.OnlyID) + ".uicfg";

                String contentJson = FileUtils.readFileContent(configPath);
                if (!TextUtils.isEmpty(contentJson)
                        && !contentJson.equals("null")) {
                    uiConfig = contentJson;
                }
            }
        }

        if (OpType == 2001) { // ingetting screen from server... please waiting...
            // Disabled while the screenshot request is pending; the listener enables it again on
            // error or code 0.
            iView.setShotBtnEnable(false);
        }

        if (YDLManager.getInstance().methodTypeTemp == 1) {
            YGJOnHookRequestInfo requestInfo = new YGJOnHookRequestInfo();
            requestInfo.OpType = OpType;
            requestInfo.OrderID = orderID;
            requestInfo.GameID = gameID;
            requestInfo.GameConfigInfo = GameConfigInfo;
            requestInfo.szScriptInfo = szScriptInfo;
            requestInfo.uiConfig = uiConfig;
            if (szScriptInfo == null) {
                requestInfo.ScriptId = 0;
                requestInfo.OnlyID = "";
            } else {
                requestInfo.ScriptId = szScriptInfo.ScriptID;
                requestInfo.OnlyID = szScriptInfo.OnlyID;
            }
            requestInfo.AgreeSGBPay = iView.getAgreeSGBPay();
            // The request is kept in a field so the cloud phone dialog can resend it through
            // xthYGJOnHook.
            ygjOnHookRequestInfo = requestInfo;
            xthYGJOnHook(true);
        } else if (YDLManager.getInstance().methodTypeTemp == 2) {
            // The mode 2 request reads orderInfo.TryMinute, so an order detail must already be
            // loaded; isTry is 1 for trial orders and 0 otherwise.
            YDLOnHookRequestInfo requestInfo = new YDLOnHookRequestInfo();
            requestInfo.OpType = OpType;
            requestInfo.OrderID = orderID;
            requestInfo.GameID = gameID;
            requestInfo.AgreeSGBPay = iView.getAgreeSGBPay();
            requestInfo.UserId = LoginManager.getInstance().getUid();

            if (szScriptInfo == null) {
                requestInfo.ScriptId = 0;
            } else {
                requestInfo.ScriptId = szScriptInfo.ScriptID;
            }
            requestInfo.HookType = "XBY";
            requestInfo.isTry = orderInfo.TryMinute > 0 ? 1 : 0;
            if (OpType == 2003) {
                // Start sends the script settings received from the visualization screen, an empty
                // string if none arrived.
                requestInfo.ScriptSettingInfo = ydlScriptConfigInfo;
            }

            xbyModel.requestOnHook(mYGJOnHookListener, requestInfo);
        }
    }

    private int curOpType = 0;

    private void xthYGJOnHook(boolean IsPersistence) {
        // Changes the stored request in place, so a mode 1 loadDataYGJOnHook must have run first
        // to set ygjOnHookRequestInfo.
        ygjOnHookRequestInfo.IsPersistence = IsPersistence;
        cloudHomePageModel.loadDataYGJOnHook(mYGJOnHookListener, ygjOnHookRequestInfo);
    }

    private void loadDataYGJCreateOrder(long gameId, long scriptID, String OnlyID) {
        // Game and script ids are kept so a later login event can create the order again with the
        // same values.
        gameID = gameId;
        this.scriptID = scriptID;
        iView.onLoadStart();
        mCreateOrderModel.sendYGJCreateOrderRequest(mXTHOrderCreateListener, gameId, scriptID, OnlyID);
    }

    /**
     * 底部按钮控制的事件
     *
     * @param btn
     */
    public void hookDeal(TextView btn) {
        /**
         * 为了防止迅速点击多次，设置点击事件延时
         */
        if (!mTimeHandler.hasMessages(HANDLER_SUBMIT_BTN)) {
            // The action is chosen from the button's current text, so that text must match the
            // YDLHelper strings compared in oneTimeClick.
            String content = btn.getText().toString();
            oneTimeClick(content);
            // The marker message stays queued for 2000 ms; any click in that window finds it and
            // is dropped.
            mTimeHandler.sendEmptyMessageDelayed(HANDLER_SUBMIT_BTN, DOUBLE_TIME_INTERVAL);
        }
    }

    private void oneTimeClick(String content) {
        // Checks run in order: login, then a bound game account, then the button text. The commit
        // text acts only in mode 2 and when status is not 1, 2, 3 or 6; begin and end texts act in
        // either mode, and ending asks for confirmation first.
        if (!LoginManager.getInstance().isLogin()) {
            // Flag 1 means a later login event will not open the bottom pop on its own.
            jumpToRegisterAndLoginActivity(1);
        } else if (mUserGameInfo == null) {
            if (YDLManager.getInstance().methodTypeTemp == 2) {
                loadDataXYBCreateOrder(gameID, true, YDLManager.getInstance().GameChannelId, scriptID, OnlyID);
            } else {
                showCloudHomeBottomPop();
            }
        } else if (YDLManager.getInstance().methodTypeTemp == 2 && YDLHelper.isCommitOrderString(content)
                && status != 1 && status != 2
                && status != 3 && status != 6) {
            commitOrderEvent();
        } else if (YDLManager.getInstance().methodTypeTemp == 2 && content.equals(YDLHelper.getLoginGameString())) {
            loginGameEvent();
        } else if (content.equals(YDLHelper.getBeginWhereasString()) || content.equals(YDLHelper.getBeginRetryString())) {
            beginWhereasEvent();
        } else if (content.equals(YDLHelper.getEndWhereasString()) || content.equals(YDLHelper.getEndRetryString())) {
            YDLEndWhereasTipsDialog.showDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YDLEndWhereasTipsDialog.dismissDialog();
                    endWhereasEvent();
                }
            });
        }
    }

    private void endWhereasEvent() {
        // The no-use view is held back while the stop is processed, then OpType 2002 is sent.
        isShowNoUseView = false;
        loadDataYGJOnHook(2002);
    }

    private void beginWhereasEvent() {
        // The script UI config is saved first so the start request reads the current .uicfg file.
        ScriptManager.getInstance().saveUIConfig();
        isShowNoUseView = true;
        loadDataYGJOnHook(2003);
    }

    private void loginGameEvent() {
        // Remaining time in ms is TimeOutDuration seconds minus the time since creation. Example:
        // TimeOutDuration 300 and created 100,000 ms ago gives 300,000 - 100,000 = 200,000, so the
        // game opens; at 0 or below only the failure toast shows. szScriptInfo and mUserGameInfo
        // must be set, since both are read without checks.
        YDLManager.getInstance().currentOrderTimeOut = orderInfo.TimeOutDuration * 1000 - System.currentTimeMillis() + YDLManager.getInstance().currentOrderCreateTime;
        if (YDLManager.getInstance().currentOrderTimeOut > 0) {
            szScriptInfo.ScriptSetting = scriptSettingInfo;
            IntentUtil.toYDLCloudVisualizationActivity(context, gameID, orderID, mUserGameInfo.PackageName, orderInfo.Status, orderInfo.SessionId, orderInfo.ServiceName, orderInfo.ServicePackageName, szScriptInfo);
        } else {
            ToastUtil.showToast(BaseApplication.getInstance(), "游戏加载失败，请检查网络或重新提交订单后重试");
        }
    }

    private void commitOrderEvent() {
        // On Wi-Fi the commit goes ahead at once; otherwise the traffic warning must be confirmed,
        // and cancelling does nothing.
        if (NetworkUtils.isWifiEnable(context)) {
            comit();
        } else {
            FlowWarningDialog.showDialog(context, new FlowWarningDialog.FlowWarningCallback() {
                @Override
                public void confirmEvent() {
                    comit();
                }

                @Override
                public void cancleEvent() {
                }
            });
        }
    }

    public void comit() {
        // The button shows the committing text; a known order (id above 0) goes to the hook check,
        // otherwise a persistent order is created, whose listener then sends the hook check.
        iView.setHookBtnText(YDLHelper.getCommitingOrderString());
        isShowNoUseView = true;
        if (orderID > 0) {
            requestXBYHookCheck(orderID);
        } else {
            loadDataXYBCreateOrder(gameID, true, YDLManager.getInstance().GameChannelId, scriptID, OnlyID);
        }
    }

    /**
     * 左上角点击事件
     */
    public void manageGame(View view) {
        // Not logged in leads to login; otherwise the current order id is shared with YDLManager
        // and the top manage pop opens, with the title and gray overlay reset when it closes.
        if (!LoginManager.getInstance().isLogin()) {
            jumpToRegisterAndLoginActivity(1);
        } else {
            hideScriptSetDialog();
            YDLManager.getInstance().curOrderId = orderID;
            mTopPopManagerGame = new YDLCloudHomeTopPop(context, iView.getCurIndex());
            mTopPopManagerGame.showAsDropDown(view);
            mTopPopManagerGame.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setTitleName(false);
                    iView.setShowGrayView(false);
                }
            });
            mTopPopManagerGame.showAsDropDown(view);
            setTitleName(true);
            iView.setShowGrayView(true);
        }
    }

    /**
     * 切换到设置界面
     */
    public void setTabSetting() {
        // Switches to settings and posts the reload event handled by this presenter's own
        // CloudHookScriptReloadEvent subscriber.
        iView.setTabSetting();
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptReloadEvent());
    }

    public void setTabState(boolean isNeedExecute) {
        // Reloads state only on request and only when an order is loaded (orderID not 0).
        iView.setTabState();
        if (isNeedExecute && orderID != 0) {
            isShowNoUseView = true;
            updateHookState();
        }
    }

    public void initPresenter(long gameId, int fromFlag, String orderType, long scriptID, String OnlyID) {
        // Entry point when the page resumes: clears dialogs and click flags, prepares the view,
        // then loads or creates an order by fromFlag; with no network it only shows the failed
        // state.
        CLog.i(YDLManager.class.getSimpleName(), "initPresenter ---- onResume");
        CloudPhoneInfoDialog.dismissDialog();

        isCommitClick = false;
        isEndWhereasOrTimeOutClick = false;
        mFromFlag = fromFlag;
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            iView.onLoadFailed();
        } else {
            iView.onLoadStart();
            iView.setTabState();

            iView.initPricePayAccountView();
            iView.setHeadImg("");
            showOrHideAgreeCheck();
            if (!LoginManager.getInstance().isLogin()) {
                iView.showLoginGameView(true);
            }
            if (TextUtils.isEmpty(orderType)) {
                // An empty order type is taken from the current mode: 1 gives "XTH", anything else
                // "XBY".
                orderType = YDLManager.getInstance().methodTypeTemp == 1 ? "XTH" : "XBY";
            }
            if (orderType.equals("XBY")) {
                // 隐藏 tab 设置
                iView.showOrHideTabSettingView(View.GONE);
            } else {
                iView.showOrHideTabSettingView(View.VISIBLE);
            }

            // Flags 1 to 4 load details, passing the gameId argument as the order id; 5 to 8 and
            // 10 create an order for the game in the current mode; 9 loads only when logged in and
            // otherwise finishes the page; any other flag loads with id -1 and an empty type.
            switch (fromFlag) {
                case 1:
                case 2:
                case 3:
                case 4:
                    loadDetailDataByOrderId(gameId, orderType);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                    this.gameID = gameId;
                    this.scriptID = scriptID;
                    this.OnlyID = OnlyID;
                    if (YDLManager.getInstance().methodTypeTemp == 2) {
                        loadDataXYBCreateOrder(gameId, false, YDLManager.getInstance().GameChannelId, scriptID, OnlyID);
                    } else {
                        loadDataYGJCreateOrder(gameId, scriptID, OnlyID);
                    }
                    break;
                case 9:
                    if (LoginManager.getInstance().isLogin()) {
                        loadDetailDataByOrderId(gameId, orderType);
                    } else {
                        ((CloudHookHomePage) context).finish();
                    }
                    break;
                default:
                    loadDetailDataByOrderId(-1, "");
                    break;
            }
        }
    }

    /**
     * 创建代练订单
     */
    private void loadDataXYBCreateOrder(long GameID, boolean IsPersistence, long gameChannelId, long scriptID, String onlyID) {
        // Creates a mode 2 order. IsPersistence is also stored in the field so
        // mXBYOrderCreateListener knows whether to continue to the hook check; LastReadTime comes
        // from preferences with a fixed default.
        Log.i(CloudHookHomePagePresenter.class.getSimpleName(), "loadDataXYBCreateOrder");
        YDLCreateOrderRequestInfo requestInfo = new YDLCreateOrderRequestInfo();
        requestInfo.GameChannelId = gameChannelId;
        requestInfo.GameID = GameID;
        requestInfo.IsPersistence = IsPersistence;
        this.IsPersistence = IsPersistence;
        requestInfo.UserID = LoginManager.getInstance().getUid();
        requestInfo.OrderType = "XBY";

        requestInfo.ScriptID = scriptID;
        requestInfo.OnlyID = onlyID;
        requestInfo.LastReadTime = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");

        xbyModel.requestCreateOrder(mXBYOrderCreateListener, requestInfo);
    }

    /**
     * 请求开始挂机接口
     *
     * @param OrderId
     */
    private void requestXBYHookCheck(long OrderId) {
        // Reads the script UI config the same way as a start; with none, the button returns to the
        // commit text (orderInfo must be loaded). AgreeSGBPay is always 1 here, and the request is
        // kept so the cloud phone dialog can send it again.
        String uiConfig = "";
        if (szScriptInfo != null) {
            String configPath = MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(szScriptInfo.OnlyID) + ".uicfg";

            String contentJson = FileUtils.readFileContent(configPath);
            if (!TextUtils.isEmpty(contentJson)
                    && !contentJson.equals("null")) {
                uiConfig = contentJson;
            }
        }

        if (uiConfig.length() <= 0) {
            iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
        }

        HookCheckRequestInfo requestInfo = new HookCheckRequestInfo();
        requestInfo.UserId = LoginManager.getInstance().getUid();
        requestInfo.UserName = LoginManager.getInstance().getUserName();
        requestInfo.OrderId = OrderId;
        requestInfo.ScriptSettingInfo = uiConfig;
        requestInfo.AgreeSGBPay = 1;
        if (szScriptInfo != null) {
            requestInfo.ScriptID = szScriptInfo.ScriptID;
            requestInfo.OnlyID = szScriptInfo.OnlyID;
        }
        this.requestInfo = requestInfo;
        requestHookCheck(true);
    }

    private HookCheckRequestInfo requestInfo;

    private void requestHookCheck(boolean IsPersistence) {
        // Marks the commit so that status 6 in the next detail opens the game automatically.
        isCommitClick = true;
        requestInfo.IsPersistence = IsPersistence;
        xbyModel.requestHookCheck(mXBYHookCheckListener, requestInfo);
    }

    /**
     * Response to the hook check. A failure clears the commit mark and puts back the commit text,
     * reading orderInfo.
     */
    private IUIDataListener mXBYHookCheckListener = new IUIDataListener() {
        @Override
        public void uiDataError(VolleyError error) {
            isCommitClick = false;

            iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
            error.printStackTrace();
        }

        @Override
        public void uiDataSuccess(Object respond) {
            ResultWrapper<PopBoxInfo> data = (ResultWrapper<PopBoxInfo>) respond;
            // Code 1 with no pop sets status 6 locally and records the creation time used by
            // loginGameEvent's timeout, then reloads; code 2 reloads details for this order; other
            // codes show the server message.
            if (data.getCode() == 1) {
                CloudPhoneInfoDialog.dismissDialog();
                PopBoxInfo popBoxInfo = data.getData();
                if (popBoxInfo != null
                        && popBoxInfo.IsPop == 1){
                    showCloudPhone(context, popBoxInfo.PopBox, new CloudPhoneInfoDialog.OnCloudPhoneListener() {
                        @Override
                        public void onClose(View v) {
                            iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
                        }

                        @Override
                        public void onStartGame(View v) {
                            requestHookCheck(true);
                        }
                    });
                } else {
                    iView.setHookBtnText(YDLHelper.getLoginGameString());
                    orderInfo.Status = 6;

                    YDLManager.getInstance().currentOrderCreateTime = System.currentTimeMillis();
                    status = orderInfo.Status;
                    CurStatus = orderInfo.Status;
                    updateHookState();

                    // Status was set to 6 just above, so each success without a pop refreshes the
                    // home screen and reports the submitted order.
                    if (orderInfo.Status == 1 || orderInfo.Status == 6) {
                        EventBus.getDefault().post(new VipEvent.HomeRefreshData());
                        YDLManager.getInstance().submitOrderEvent(orderID, orderInfo.TimeOutDuration, orderInfo.TryMinute > 0 ? 1 : 0, iView.getAgreeSGBPay(), gameID);
                    }
                }
            } else if (data.getCode() == 2) {
                isCommitClick = false;
                iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
                loadDetailDataByOrderId(orderID, "");
            } else {
                isCommitClick = false;
                if (orderInfo != null) {
                    iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString() : YDLHelper.getCommitOrderString());
                } else {
                    iView.setHookBtnText(YDLHelper.getCommitOrderString());
                }

                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtil.showToast(BaseApplication.getInstance(), data.getMsg());
                }
            }
        }
    };


    private void loadDetailDataByOrderId(long orderID, String orderType) {
        // Full loads show the loading view; silent ones from updateHookState do not.
        CLog.i(YDLManager.class.getSimpleName(), "showReLoadScriptInfo ---- " + showReLoadScriptInfo);

        if (showReLoadScriptInfo) {
            iView.onLoadStart();
        }

        YGJOrderDetailRequestInfo requestInfo = new YGJOrderDetailRequestInfo();
        requestInfo.UserId = LoginManager.getInstance().getUid();
        requestInfo.OrderID = orderID;
        // Both branches pick the same default, so an empty type follows the current mode whatever
        // the order id is.
        if (TextUtils.isEmpty(orderType) && orderID > 0){
            orderType = YDLManager.getInstance().methodTypeTemp == 1 ? "XTH" : "XBY";
        } else if (TextUtils.isEmpty(orderType)){
            orderType = YDLManager.getInstance().methodTypeTemp == 1 ? "XTH" : "XBY";
        }

        requestInfo.OrderType = orderType;

        // The settings tab is hidden for "XBY" before the response arrives, so the page does not
        // show it while loading.
        if (requestInfo.OrderType.equals("XBY")) {
            // 隐藏 tab 设置
            iView.showOrHideTabSettingView(View.GONE);
        } else {
            iView.showOrHideTabSettingView(View.VISIBLE);
        }
        requestInfo.LastReadTime = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");

        xbyModel.requestOrderDetail(mYGJOrderDetailListener, requestInfo);
    }

    public void loginGame() {
        // Flag 0 makes the login event open the bottom pop once login succeeds.
        if (!LoginManager.getInstance().isLogin()) {
            jumpToRegisterAndLoginActivity(0);
        } else {
            showCloudHomeBottomPop();
        }
    }

    public void getShot(View view) {
        // Starts with the screenshot request; the countdown follows on success.
        startCountDownTime();
    }

    /**
     * -1 means no pending action; jumpToRegisterAndLoginActivity sets 0 (from loginGame) or 1
     * (from the bottom button or manage pop).
     */
    private int showAutoPopLoginGame = -1;

    private void jumpToRegisterAndLoginActivity(int num) {
        // The flag is kept so onEventMainThread for LoginStatueEvent can decide whether to open
        // the bottom pop.
        showAutoPopLoginGame = num;
        hideScriptSetDialog();
        IntentUtil.hookToLoginChangeActivity(context);
    }

    public void hideShotHintView(View view) {
        iView.showNoShotView(false);
        startCountDownTime();
    }

    public void sgbPay(View view) {
        // Payment page opens without returning to the index view after login.
        IntentUtil.mLoginSuccessIsToIndexView = false;
        IntentUtil.toVipHomeResultPayActivity(context, context.getString(R.string.account_pay_title), 2);
    }

    private boolean isXBYOrder() {
        return YDLManager.getInstance().methodTypeTemp == 2;
    }

    public void hookAccount(View view) {
        // Changing the account is blocked in statuses 1, 2 and 4.
        if (status == 1
                || status == 2
                || status == 4
        ) {
            ToastUtil.showToast(BaseApplication.getInstance(), "请先取消挂机");
            return;
        } else {
            showCloudHomeBottomPop();
        }
    }

    public void updateHookState() {
        // Silent reload of the current order: no loading view and no script reload in
        // setYGJOrderDetailInfo.
        showReLoadScriptInfo = false;
        loadDetailDataByOrderId(orderID, mOrderType);
    }

    public void showSourceImage() {
        // Only an http URL is opened, and only in the running status for the mode.
        if (!TextUtils.isEmpty(imgurl) && imgurl.startsWith("http")) {
            if ((YDLManager.getInstance().methodTypeTemp == 1 && status == 2)
                    || (YDLManager.getInstance().methodTypeTemp == 2 && status == 4)) {
                IntentUtil.toHookNextDetailImgShowActivity(context, imgurl);
            }
        }
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        // Type 1 is a login. A manual login also creates an order with the game and script ids
        // kept earlier, through the current mode's request.
        if (event.mType == 1) {
            iView.pricePayView();
            showOrHideAgreeCheck();

            iView.setSGBNum(LoginManager.getInstance().getSGCoin(), LoginManager.getInstance().getHoney());
            if (showAutoPopLoginGame == 0) {
                showCloudHomeBottomPop();
            }
            if (!event.isAutoLogin) {
                if (YDLManager.getInstance().methodTypeTemp == 1) {
                    loadDataYGJCreateOrder(gameID, scriptID, OnlyID);
                } else {
                    loadDataXYBCreateOrder(gameID, false, YDLManager.getInstance().GameChannelId, scriptID, OnlyID);
                }
            }
        }
    }


    public void onEventMainThread(VipEvent.VipViewRefreshEvent event) {
        // Coin and honey counts come from the event; the price layout depends on whether a game
        // account is bound.
        if (event.info != null) {
            iView.setSGBNum(event.info.getSGCoin(), event.info.getHoney());
            if (mUserGameInfo != null) {
                iView.pricePayAccountView();
            } else {
                iView.pricePayView();
            }
        }
    }


    public void onEventMainThread(CloudHookEvent.SelectOrderEvent event) {
        // Switching to another order resets flags, saves the old countdown, sets the mode from its
        // type ("XTH" gives 1) and loads it; the manage pop closes in any case.
        CloudHookManageGameInfo gameInfo = event.gameInfo;
        if (gameInfo != null) {
            isCommitClick = false;
            isEndWhereasOrTimeOutClick = false;
            long orderID = Long.valueOf(gameInfo.OrderID);
            if (orderID != CloudHookHomePagePresenter.this.orderID) {

                isShowNoUseView = true;
                removeCountDownHandler();

                YDLManager.getInstance().setMethodTypeTemp(gameInfo.OrderType.equals("XTH") ? 1 : 2);

                iView.setTabState();
                iView.setHeadImg("");
                mFromFlag = -1;
                loadDetailDataByOrderId(Long.valueOf(gameInfo.OrderID), gameInfo.OrderType);
            }
        }

        closeTopGameManagerPop();
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptConfigSetEvent event) {
        // The next detail response keeps this script info and settings instead of the server's.
        isLoadScriptInfo = true;
        ydlScriptConfigInfo = event.getScriptConfigInfo();
        szScriptInfo = event.getSzScriptInfo();
    }

    public void onEventMainThread(CloudHookEvent.PushEvent event) {
        HookInfo hookInfo = event.hookInfo;
        if (hookInfo != null) {
            String orderId = hookInfo.orderId;

            long pushOrderId = 0;
            // An order id that fails to parse leaves pushOrderId at 0, which matches only when no
            // order is loaded.
            try {
                pushOrderId = Long.valueOf(orderId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (CloudHookHomePagePresenter.this.orderID == pushOrderId) {
                mFromFlag = 9;
                isShowNoUseView = false;
                mOrderType = hookInfo.orderType;
                // A push for this order arms the 5-second commit delay, since the status change
                // may be a stop or timeout.
                isEndWhereasOrTimeOutClick = true;
                updateHookState();
            }
        }
    }

    public void onEventMainThread(CloudHookEvent.LoadOrderByDelEvent event) {

        boolean isEmpty = event.isEmpty;
        // With no orders left the flag is cleared and the user returns to the main page;
        // otherwise, if the event's game matches, the given item is loaded.
        if (isEmpty) {
            SharepreferenceUtils.setSharePreferencesToBoolean("cloudHookAlreadyHas", false);
            IntentUtil.toHomeResutActivity(context, GunDamMainActivity.class);
            ((CloudHookHomePage) context).finish();
        } else {
            int gameId = event.gameID;
            if (gameId == gameID) {
                CloudHookManageGameInfo item = (CloudHookManageGameInfo) event.item;
                if (item != null) {
                    loadDetailDataByOrderId(Long.valueOf(item.OrderID), item.OrderType);
                    closeTopGameManagerPop();
                }
            }
        }
    }

    private void closeTopGameManagerPop() {
        if (mTopPopManagerGame != null) {
            mTopPopManagerGame.dismiss();
        }
    }

    public void onEventMainThread(CloudHookEvent.HomePageEnableView event) {
        // Records the order id at each successful load so script reload can tell whether the
        // settings dialog may be shown.
        if (event.success.equals("onLoadSuccess")) {
            lastSuccessOrderId = orderID;
        }
        iView.setEnableView(event.show);
    }

    public void onEventMainThread(CloudHookEvent.CloudHookScriptReloadEvent event) {
        // A current order that has loaded successfully (id not 0) opens the script dialog by
        // event; otherwise the settings view is filled directly.
        if (lastSuccessOrderId == orderID && lastSuccessOrderId != 0) {
            EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(true, iView.getCurIndex()));
        } else {
            if (szScriptInfo != null) {
                iView.refreshSettingView();
                iView.setScriptInfo(szScriptInfo, scriptSettingInfo, orderID, false);
            }
        }
    }

    public void onEventMainThread(CloudHookEvent.CloudHookHomeActivityFinish event) {
        // The context is cast to Activity, so this presenter must be created with an Activity
        // context.
        if (context != null) {
            ((Activity) context).finish();
        }
    }

    public void hideScriptSetDialog() {
        // Posts a hide request with the current tab index; the script dialog itself handles it.
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(false, iView.getCurIndex()));
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationControlViewEvent event) {
        // Type 2 turns off the screenshot button and shows the no-screenshot view.
        if (event.type == 2) {
            iView.showShotBtnEnabled(false);
            iView.showNoShotView(true);


        }
    }

    public void onEventMainThread(CloudHookEvent.BackgroundEvent backgroundEvent) {
        CLog.i("CLog", "BackgroundEvent: " + YDLManager.getInstance().methodType + " " + status);
        // Reads the persistent methodType, not methodTypeTemp; the toast shows unless the order is
        // running for that mode.
        if ((YDLManager.getInstance().methodType == 2 && status == 4)
                || (YDLManager.getInstance().methodType == 1 && status == 2)) {
        } else {
            ToastUtil.showToast(BaseApplication.getInstance(), "游戏已隐藏至后台，请重新启动");
        }
    }

    public void onEventMainThread(CloudHookEvent.CancleOrderEvent event) {
        YDLOrderReceiptRequestInfo requestInfo = new YDLOrderReceiptRequestInfo();
        requestInfo.UserID = LoginManager.getInstance().getUid();
        requestInfo.UserName = LoginManager.getInstance().getUserName();
        requestInfo.OrderId = orderID;
        requestInfo.OpType = 4;
        CLog.i("CLog", "1.2.8: CANCLE_ORDER -> endWhereasEvent");
        // Cancelling an order ends the hook through the stop request, OpType 2002.
        endWhereasEvent();
    }

    public void onEventMainThread(CloudHookEvent.UpdateHookLogEvent event) {
        updateHookState();
    }

    public void onEventMainThread(CloudHookEvent.UpdateHookLogForOrderId event) {
        // Only updates for this page's order refresh it, arming the 5-second commit delay first.
        if (orderID == event.orderId) {
            isEndWhereasOrTimeOutClick = true;
            updateHookState();
        }
    }

    public boolean fmCheckBoxDeal() {
        // Returns true when the change is blocked: mode 1 blocks in statuses 1 and 2, mode 2 in 1,
        // 2, 3, 4 and 6. An allowed change in mode 2 also updates the order's coin payment.
        if (YDLManager.getInstance().methodTypeTemp == 1) {
            if (status == 1 || status == 2) {
                ToastUtil.showToast(BaseApplication.getInstance(), "代练中无法修改，请先结束代练");
                return true;
            }
            return false;
        } else {
            if (status == 1
                    || status == 2
                    || status == 3
                    || status == 4
                    || status == 6
            ) {
                ToastUtil.showToast(BaseApplication.getInstance(), "代练中无法修改，请先结束代练");
                return true;
            }
            YDLManager.getInstance().updateOrderForSGB(orderID);
        }
        return false;
    }

    private void showOrHideAgreeCheck() {
    }

    public boolean inTimeCountDown() {
        // True only strictly inside the countdown: a fresh start at 60 and a stopped 0 both give
        // false, 59 gives true.
        return (mTime > 0 && mTime < MAX_TIME);
    }

    public void backVideo(View view) {
        // szScriptInfo, orderInfo and mUserGameInfo are read without checks, so an order with
        // script and game account must be loaded first.
        szScriptInfo.ScriptSetting = scriptSettingInfo;

        if (TextUtils.isEmpty(orderInfo.SessionId)) {
        }
        IntentUtil.toYDLCloudBackVideoActivity(context, gameID, orderID, mUserGameInfo.PackageName, orderInfo.Status, orderInfo.SessionId, orderInfo.ServiceName, orderInfo.ServicePackageName, szScriptInfo);
    }

    private void showCloudHomeBottomPop() {
        // The pop needs the order detail's script info; without it the user is told to add a game
        // again.
        if (ygjOrderDetailInfo != null && ygjOrderDetailInfo.ScriptInfo != null) {
            hideScriptSetDialog();
            CloudHomeBottomPop.show(context, orderID, gameID, ygjOrderDetailInfo, iView.getCurIndex());
        } else {
            ToastUtil.showToast(BaseApplication.getInstance(), "该代练服务已下架，请重新添加游戏选择其他服务");
        }
    }

    public void showCloudPhone(Context context, PopBox popBox, CloudPhoneInfoDialog.OnCloudPhoneListener onCloudPhoneListener) {
        // With a null pop box no dialog opens, so neither listener method runs.
        if (popBox != null) {
            CloudPhoneInfoDialog.showDialog(context, popBox, onCloudPhoneListener);
        }
    }

    /**
     * 停止代练
     */
    public void stopYunGame(){
        // After confirmation the top stop control's second flag turns false and the button shows
        // the ending text before OpType 2002 is sent.
        YDLEndWhereasTipsDialog.showDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YDLEndWhereasTipsDialog.dismissDialog();
                iView.setTopStopBtnShow(true, false);
                iView.setHookBtnText(YDLHelper.getEndingOrderString());

                endWhereasEvent();
            }
        });
    }
}
