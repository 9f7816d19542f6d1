package com.dallaren.game.fengwo.pxkj.tools.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;

import java.lang.ref.WeakReference;

/** Views the app puts on a screen of the virtual space (WeChat's mini-program screen). */
public class PXKJCommonManager {
    private static final PXKJCommonManager INSTANCE = new PXKJCommonManager();
    private WeakReference<Activity> mActivity;
    private View mFloatTouch;

    public static PXKJCommonManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /** A run button on the screen set last: a tap shows the floating script button. */
    public void addFLoatTouch() {
        final Activity a = mActivity == null ? null : mActivity.get();
        if (a == null || mFloatTouch != null) return;
        ImageView v = new ImageView(a);
        v.setImageResource(R.drawable.float_script_run);
        v.setOnClickListener(x -> IntentUtil.toScriptServiceForPxkj(a.getApplicationContext(), null, 0, 0));
        ((ViewGroup) a.getWindow().getDecorView()).addView(v, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mFloatTouch = v;
    }

    public void removeFloatTouch() {
        if (mFloatTouch != null && mFloatTouch.getParent() != null) {
            ((ViewGroup) mFloatTouch.getParent()).removeView(mFloatTouch);
        }
        mFloatTouch = null;
    }

    /** Nothing in the app shows a grab-topic view over the live quiz, so there is none to remove. */
    public void removeFloatGrapTopicView() {
    }
}
