/*
 * A popup view for the script's advanced settings. Depending on the current topic, the VIP state
 * and an optional ad result, it shows a cloud-hook entry, a go-VIP prompt or a download button
 * with a progress bar. Navigation works by posting ScriptFuncCallBack events on the EventBus
 * rather than by direct calls, so whatever host listens for them swaps the displayed view. While
 * attached to a window, the view registers a receiver for the UPLOAD_PROGRESS action, whose
 * 'cancel' extra carries the download state used to update the button text and the bar.
 */
package com.dallaren.game.fengwoscript.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwoscript.bean.ScriptGameInfo;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.model.manager.HeartAndPermManager;
import com.dallaren.game.fengwoscript.ui.BindPhoneView;
import com.dallaren.game.fengwoscript.ui.CustomProgressButton;
import com.dallaren.game.fengwoscript.ui.ReceiveCardView;
import com.dallaren.game.fengwoscript.ui.ScriptFuncDialog;
import com.dallaren.game.fengwo.pxkj.script.ui.view.ScriptInfoView;
import com.dallaren.game.fengwoscript.ui.ScriptListView;
import com.dallaren.game.fengwoscript.ui.ScriptRaqView;
import com.dallaren.game.fengwoscript.ui.help.ScriptTopViewHelp;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.tools.cloudhook.CloudHookJumpManager;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.Util;
import com.dallaren.game.view.UpdateProgress;
import com.dallaren.game.vip.bean.VipAdResultInfo;
import com.dallaren.game.wight.base.ui.BaseView;
import com.dallaren.game.wight.base.ui.MyToast;

import de.greenrobot.event.EventBus;

/**
 * 脚本高级设置
 */
public class ScriptAdvanceView extends BaseView {
    private TextView mSkipBtn;
    private RelativeLayout mRlaHasYDL;
    private LinearLayout mNoVipLL;
    private UpdateProgress mDownLoadProgress;
    private TextView mGoVipTv;
    private ScriptTopViewHelp mTopHelp;
    private LinearLayout mAdvanceLL;
    private TextView mTxtHasYDL;
    private TextView mTxtNoYDL;
    private CustomProgressButton mGoVipOrDownApk;
    /**
     * Ad result passed to the second constructor. It is null when the attrs constructor is used,
     * and it is forwarded unchanged in CheckRunPerm events.
     */
    private VipAdResultInfo mVipAdResultInfo;
    private LinearLayout mLLFloatVipDown;

    /**
     * Context kept from construction; the receiver is registered and unregistered on this same
     * object so the two calls match.
     */
    private Context context;
    /**
     * Layout-inflation constructor: mVipAdResultInfo stays null, so the skip button later posts
     * CheckRunPerm with null, and no delayed auto-advance is scheduled.
     */
    public ScriptAdvanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ScriptAdvanceView(Context context, VipAdResultInfo vipAdResultInfo) {
        super(context);
        this.context = context;

        this.mVipAdResultInfo = vipAdResultInfo;

        // The body dereferences mTopHelp, mRlaHasYDL and the text views without null checks, so
        // initView must already have bound them when this runs.
        if (mVipAdResultInfo != null)
        {
            mTopHelp.setRreceiveCard(vipAdResultInfo.IsReceiveCard);

            if (mSkipBtn != null)
            {
                // A flag of 1 hides the skip button and any other value shows it; for example, 0
                // makes it visible unless the branch below hides it again.
                mSkipBtn.setVisibility(mVipAdResultInfo.AntiDetectionFlag == 1 ? GONE: VISIBLE);
            }
        }

        // This check runs after the flag check, so it wins. If either sport flag of the topic is
        // true, the cloud-hook entry and its text show and the skip button is hidden whatever the
        // flag said. Otherwise only the alternative text shows and the skip button keeps its
        // earlier state.
        if (CurrOpenAppManager.getInstance().getTopicInfo().SportXBY
                || CurrOpenAppManager.getInstance().getTopicInfo().SportYGJ) {
            mRlaHasYDL.setVisibility(VISIBLE);
            mTxtHasYDL.setVisibility(VISIBLE);
            mTxtNoYDL.setVisibility(GONE);
            mSkipBtn.setVisibility(GONE);
        } else {
            mRlaHasYDL.setVisibility(GONE);
            mTxtHasYDL.setVisibility(GONE);
            mTxtNoYDL.setVisibility(VISIBLE);
        }

        // After 200 ms, if the current float type is 1, the same two events that the skip button
        // posts are sent automatically: first the move to ScriptInfoView, then the run-permission
        // check.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CurrOpenAppManager.getInstance().getCurrFloatType() == 1) {
                    EventBus.getDefault().post(new Event.ScriptFuncCallBack(1, ScriptInfoView.class.getName(), false, true));
                    EventBus.getDefault().post(new Event.CheckRunPerm(mVipAdResultInfo));
                }
            }
        }, 200);
    }

    @Override
    public void initView() {
        // Inflates with this view as the root, so the findViewById lookups below search the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.pop_script_advance,
                this);

        mNoVipLL = (LinearLayout) this.findViewById(R.id.noVipLL);
        mGoVipTv = (TextView) this.findViewById(R.id.go_vip_tv);
        // The top bar is driven by a helper wrapping the included view; its FAQ, receive-card and
        // list clicks are wired through it in initData and initListener.
        mTopHelp = new ScriptTopViewHelp(this.findViewById(R.id.script_top_view));
        mDownLoadProgress = (UpdateProgress) findViewById(R.id.updateProgress);
        mGoVipOrDownApk = (CustomProgressButton) findViewById(R.id.updateBtn);
        //跳过反监测
        mSkipBtn = (TextView) findViewById(R.id.skipBtn);
        mAdvanceLL= (LinearLayout) findViewById(R.id.advanceBtnLL);

        mTxtHasYDL = (TextView) findViewById(R.id.psa_txt_has_ydl);
        mTxtNoYDL = (TextView) findViewById(R.id.psa_txt_no_ydl);
        mRlaHasYDL = (RelativeLayout) findViewById(R.id.psa_rla_has_ydl);
        mLLFloatVipDown = (LinearLayout) findViewById(R.id.ll_float_vip_down_layout);

    }

    @Override
    public void initData() {
        mTopHelp.setDataForInfo(getContext(), new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.pop_faq) {
                    EventBus.getDefault().post(new Event.ScriptFuncCallBack(2, new ScriptRaqView(getContext())));
                } else if (v.getId()==R.id.pop_receive_card)
                {
                    toReceiveCard();
                }
            }
        });
        // The advanced button row is visible only when Util.isAdvanceVersion() returns false.
        mAdvanceLL.setVisibility(!Util.isAdvanceVersion()?VISIBLE:GONE);

        // isVip() is compared with 1. A value of 1 hides the no-VIP block and labels the button as
        // the advanced download; any other value shows the block and labels the button as
        // open-VIP-to-download.
        mNoVipLL.setVisibility(LoginManager.getInstance().isVip() != 1 ? VISIBLE
                : GONE);
        mGoVipOrDownApk.setText(LoginManager.getInstance().isVip() == 1 ? BaseApplication.getInstance().getString(R.string.pop_download_advanced_btn) : BaseApplication.getInstance().getString(R.string.pop_open_vip_download_advanced));

        // Reports event code 1067 with the topic name and id; concatenating with "" turns a null
        // value into the text "null" instead of throwing.
        CollectDataManager.getInstance().onEvent(getContext(), "" + CurrOpenAppManager.getInstance().getTopicName(),
                "" + CurrOpenAppManager.getInstance().getTopId(), "1067");
    }

    /**
     * Reads the ad result from HeartAndPermManager rather than the constructor field. A bound
     * phone opens the card view, an unbound phone opens the phone-binding view, and a null result
     * does nothing.
     */
    public void toReceiveCard() {
        VipAdResultInfo vipAdResultInfo = HeartAndPermManager.getInstance().getVipAdResultInfo();
        if (vipAdResultInfo!=null)
        {
            BaseView baseView;
            if (vipAdResultInfo.IsBindPhone) {
                baseView = new ReceiveCardView(getContext());
            } else {
                baseView = new BindPhoneView(getContext());
            }
            // Type 2 events carry a view instance for the host to show, while the type 1 events in
            // this class carry a class name and two booleans.
            EventBus.getDefault().post(new Event.ScriptFuncCallBack(2, baseView));
        }
    }


    @Override
    public void initListener() {
        mGoVipTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openVipFun();
            }
        });
        // The helper's Raq callback navigates to ScriptListView with the first boolean true,
        // whereas the moves to ScriptInfoView pass false.
        mTopHelp.setDataForRaq(getContext(), new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(
                        new Event.ScriptFuncCallBack(1, ScriptListView.class.getName(), true, true));
            }
        });

        mSkipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is posted before the permission check, in the same order as the
                // delayed auto-advance in the constructor.
                EventBus.getDefault().post(new Event.ScriptFuncCallBack(1, ScriptInfoView.class.getName(), false, true));
                EventBus.getDefault().post(new Event.CheckRunPerm(mVipAdResultInfo));
            }
        });

        mRlaHasYDL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the jump request from the current topic: the game id, both sport values,
                // the image path and the topic name, plus a source label naming the settings page.
                CloudHookJumpManager.CloudJumpClass cloudJumpClass = new CloudHookJumpManager.CloudJumpClass();
                ScriptGameInfo topicInfo = CurrOpenAppManager.getInstance().getTopicInfo();
                cloudJumpClass.GameID = topicInfo.GameID;
                cloudJumpClass.SportXBY = CurrOpenAppManager.getInstance().getSportXBY();
                cloudJumpClass.SportYGJ = CurrOpenAppManager.getInstance().getSportYGJ();
                cloudJumpClass.fromString = "脚本设置页";
                cloudJumpClass.ImgPath = topicInfo.ImgPath;
                cloudJumpClass.TopicName = topicInfo.TopicName;
                CloudHookJumpManager.getInstance(getContext()).jumpCloudHook(3, cloudJumpClass, "YGJ_EVENT_ENTRY_SCRIPT_SETTING");
                // Closes the hosting dialog once the jump has been requested.
                ScriptFuncDialog.dismissDialog();
            }
        });
    }

    private void openVipFun() {
        // Reports event 1068 and then opens the VIP payment screen. Any exception from either step
        // is caught and only printed, so a failed click leaves the popup as it was.
        try {
            CollectDataManager.getInstance().onEvent(getContext(), "" + CurrOpenAppManager.getInstance().getTopicName(),
                    "" + CurrOpenAppManager.getInstance().getTopId(), "1068");
            IntentUtil.toVipHomeResultPayActivity(getContext(),  BaseApplication.getInstance().getString(R.string.vip_pay_open_title));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        // Registration happens on each attach and removal on each detach, so a view that is
        // attached repeatedly registers the receiver again each time.
        super.onAttachedToWindow();
        //注册广播
        registerBroadcastReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Kept inside try because Android throws IllegalArgumentException when unregistering a
        // receiver that is not registered, for example after registerBroadcastReceiver failed.
        try {
            context.unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        try {
            IntentFilter myIntentFilter = new IntentFilter();
            // Only the UPLOAD_PROGRESS action is listened for; the download state itself is read
            // from the extras in onReceive.
            myIntentFilter.addAction(MyValues.getInstance().UPLOAD_PROGRESS);
            context.registerReceiver(myReceiver, myIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 卸载广播
     */
    public void unregisterReceiver() {
        // Has no try block, so it may only be called while the receiver is registered; otherwise
        // the Android framework throws.
        context.unregisterReceiver(myReceiver);
    }

    /***
     * 注册内部广播接受者
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The 'cancel' extra names the download state and is compared ignoring case. A missing
            // or empty value, or an unrecognised one, leaves the view untouched.
            String str = intent.getStringExtra("cancel");
            if (!TextUtils.isEmpty(str)) {
                if (str.equalsIgnoreCase("cancel")) {
                    Log.e(context.getPackageName(), "cancel_download广播");
                    if (mGoVipOrDownApk != null) {
                        mGoVipOrDownApk.setText("继续");
                    }
                    // numProgress defaults to 0 when absent, so a cancel without it empties the
                    // bar. For example, cancel with numProgress 40 sets the button to the continue
                    // text and shows 40 with the normal drawable.
                    int numProgress = intent.getIntExtra("numProgress", 0);
                    if (mDownLoadProgress != null) {
                        mDownLoadProgress.setProgressDrawable(BaseApplication
                                .getInstance().getResources()
                                .getDrawable(R.drawable.progressbar_update_new));
                        mDownLoadProgress.setProgress(numProgress);
                    }
                } else if (str.equalsIgnoreCase("loading")) {
                    // The loading state redraws the normal drawable and sets the progress without
                    // touching the button text.
                    Log.e(context.getPackageName(), "start_download广播");
                    int numProgress = intent.getIntExtra("numProgress", 0);
                    if (mDownLoadProgress != null) {
                        mDownLoadProgress.setProgressDrawable(BaseApplication
                                .getInstance().getResources()
                                .getDrawable(R.drawable.progressbar_update_new));
                        mDownLoadProgress.setProgress(numProgress);
                    }
                } else if (str.equalsIgnoreCase("install")) {
                    // The install and canceling states are only logged.
                    Log.e(context.getPackageName(), "install_download广播");

                } else if (str.equalsIgnoreCase("failed")) {
                    // A failure shows a network-error toast and swaps the bar to the failed
                    // drawable, keeping its current progress value.
                    MyToast.showToast(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getString(R.string.network_connect_failure));
                    Log.e(context.getPackageName(), "failed_download广播");
                    if (mDownLoadProgress != null) {
                        mDownLoadProgress.setProgressDrawable(BaseApplication
                                .getInstance().getResources()
                                .getDrawable(R.drawable.progressbar_update_failed));
                    }
                } else if (str.equalsIgnoreCase("canceling")) {
                    Log.e(context.getPackageName(), "canceling广播");

                } else if (str.equalsIgnoreCase("open")) {
                    // The open and down_gjb states only relabel the button: the first to the open
                    // text, the second to the advanced-version download text.
                    if (mGoVipOrDownApk != null) {
                        mGoVipOrDownApk.setText("打开");
                    }
                } else if (str.equalsIgnoreCase("down_gjb")) {
                    if (mGoVipOrDownApk != null) {
                        mGoVipOrDownApk.setText("下载【人人蜂窝高级版】");
                    }
                }
            }
        }
    };

}
