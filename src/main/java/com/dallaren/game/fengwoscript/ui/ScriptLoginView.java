/*
 * Shows a blocking, fixed-width floating dialog with an animated loading GIF while a login is
 * retried, and keeps at most one such dialog alive through a static reference. While attached to a
 * window it listens on EventBus for login status events. Types 2 and 5 send the user to the phone
 * login screen with a toast, and every event dismisses the dialog.
 */
package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.activity.login.LoginPhoneActivity;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.ui.widget.MyToast;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.vip.event.VipEvent;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseSizeDialog;

import de.greenrobot.event.EventBus;

public class ScriptLoginView extends BaseSizeDialog {
    /**
     * Non-null only while a dialog is showing; dismiss() clears it.
     */
    private static ScriptLoginView mDialog;

    public static void show(Context context) {
        // A second show() call is ignored while a dialog exists, so the Context of the first call
        // is the one kept.
        if (mDialog == null) {
            mDialog = new ScriptLoginView(context);
            mDialog.show();
        }
    }

    public static void dismissVipLoginView() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference lets the next show() build a fresh dialog;
        // dismissVipLoginView also ends up here.
        mDialog = null;
    }

    public ScriptLoginView(Context context) {
        super(context, R.style.my_dialog);
        // Back presses and outside taps cannot close it, so only a login event or
        // dismissVipLoginView removes it.
        setCancelable(false);
    }


    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        if (event.mType == 2) {//从新登录失败跳到登录界面
            IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
            MyToast.showToast(BaseApplication.getInstance(),
                    BaseApplication.getInstance().getString(R.string.again_login_failure));
        } else if (event.mType == 5) {//session失效
            IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
            MyToast.showToast(BaseApplication.getInstance(),
                    BaseApplication.getInstance().getString(R.string.out_time_again_login_failure));
        }
        // Reached for every event type, so even events that are not 2 or 5 close the dialog
        // without navigating.
        dismissVipLoginView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so login events are delivered to onEventMainThread on
        // the main thread only while the dialog is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.vip_float_login);
        ImageView iv = (ImageView) findViewById(R.id.iv_anim_loading);
        GlideManager.glideForLocalGif(getContext(), iv, R.drawable.pop_42_loading);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setDialogSize() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER | Gravity.CENTER);
        // Width is fixed at 290 dp converted to pixels and centered, while the height is left as
        // the window attributes had it.
        lp.width = ScreenUtil.dip2px(getContext(), 290);
        getWindow().setAttributes(lp);
    }
}
