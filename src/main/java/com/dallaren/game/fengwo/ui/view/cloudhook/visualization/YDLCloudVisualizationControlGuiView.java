/*
 * A guide panel that shows a countdown of the current order's remaining time and a "know" button.
 * On construction it inflates the layout and starts a CountDownTimer seeded from YDLManager's
 * currentOrderTimeOut. Each one-second tick updates the text and writes the remaining milliseconds
 * back into that shared field, so a panel built later starts from where this one got to. Tapping
 * "know" stores a true boolean preference and posts a hide event on the default EventBus for
 * subscribers to act on.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.utils.SharepreferenceUtils;

import de.greenrobot.event.EventBus;

/**
 * 云呆萌-我的挂机 可视化操作面板
 */
public class YDLCloudVisualizationControlGuiView extends RelativeLayout{

    private TextView knowTv;
    private TextView timerTv;
    private CountDownTimer timer;

    public YDLCloudVisualizationControlGuiView(Context context) {
        this(context, null);
    }

    public YDLCloudVisualizationControlGuiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YDLCloudVisualizationControlGuiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initListener dereferences knowTv, which exists only
        // after inflation.
        initView();
        initListener();
    }

    private void initListener() {
        // An empty click listener makes the panel clickable, so taps on its background are
        // consumed instead of reaching views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        knowTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharepreferenceUtils.setSharePreferencesToBoolean("ydl_visualization_know",true);
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationHideGuiEvent());
            }
        });
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ydl_cloud_visualization_cntrol_gui_layout, this, true);
        knowTv = (TextView) findViewById(R.id.tv_vycvcgl_know);
        timerTv = (TextView) findViewById(R.id.tv_vycvcgl_timer);
        setTime(YDLManager.getInstance().currentOrderTimeOut);
    }


    public void setTime(long secondMillons){
        // The argument is in milliseconds and integer division truncates, e.g. 90500 shows as 90
        // seconds until the first tick.
        timerTv.setText(YDLHelper.getTimerFormat(secondMillons / 1000));
        // A later call cancels the existing timer and starts a new one with the new argument.
        if(timer!=null){
            timer.cancel();
        }
            timer = new CountDownTimer(secondMillons, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished/1000;
                    timerTv.setText(YDLHelper.getTimerFormat(seconds));
                    // Write-back keeps the shared remaining time current, so
                    // setTime(currentOrderTimeOut) elsewhere resumes near this value instead of
                    // the original one.
                    YDLManager.getInstance().currentOrderTimeOut = millisUntilFinished;
                }

                @Override
                public void onFinish() {

                }
            };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops further ticks, so currentOrderTimeOut keeps the value from
        // the last tick.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
