/*
 * A layout that keeps postponing a delayed message on a caller-supplied Handler as long as the
 * user keeps touching it. Each touch removes any pending message 4372 and posts it again ten
 * minutes out, so the message arrives only after ten minutes with no touch. The constructor that
 * takes the handler arms the first timeout right away.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallaren.game.utils.CLog;

/**
 * 刷新后台计时
 */
public class YDLCloudBackVideoTouchView extends RelativeLayout {

    private Handler mHandler;

    public YDLCloudBackVideoTouchView(Context context,Handler handler) {
        this(context, null,handler);
    }

    public YDLCloudBackVideoTouchView(Context context, AttributeSet attrs,Handler handler) {
        // The chained constructor installs the touch listener before mHandler is assigned, so the
        // call below is what arms the first message.
        this(context, attrs, 0);
        this.mHandler = handler;
        resetTimeOutMsg();
    }

    public YDLCloudBackVideoTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetTimeOutMsg();
                // Returning false leaves the touch unconsumed, so children and normal touch
                // handling still receive it.
                return false;
            }
        });
    }

    public void resetTimeOutMsg() {
        if (mHandler != null) {
            CLog.i("CLog", "onTouch: back video resetTimeOutMsg " + mHandler.hasMessages(4372));
            mHandler.removeMessages(4372);
            // 10*60*1000 = 600000 ms; removing first means this path leaves at most one pending
            // 4372 message.
            mHandler.sendEmptyMessageDelayed(4372,10*60*1000);
        }
    }
}
