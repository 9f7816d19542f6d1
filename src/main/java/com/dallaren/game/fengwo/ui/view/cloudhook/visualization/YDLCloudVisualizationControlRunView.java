/*
 * A panel with stop and start buttons, a close icon and a countdown of the current order's
 * remaining time. The stop and start buttons only post events on the default EventBus, a stop
 * event built with 1 and a start event, leaving the actual work to subscribers. The close icon
 * shows a toast and hides this view. The countdown is seeded from YDLManager's currentOrderTimeOut
 * and writes the remaining milliseconds back to it on every one-second tick. When built for the
 * background-video case, the time hint area is hidden.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;

import de.greenrobot.event.EventBus;

/**
 * 云呆萌-我的挂机 可视化操作面板 启动服务停止服务
 */
public class YDLCloudVisualizationControlRunView extends RelativeLayout {

    private TextView updateYDLServerTv;
    public TextView startYDLServerTv;
    private TextView timerTv;
    private CountDownTimer timer;
    private View timeViewHolder;
    private View timeHintHolder;
    private boolean isBackVideo;
    public ImageView closeIv;

    public YDLCloudVisualizationControlRunView(Context context,boolean isBackVideo) {
        this(context, null,isBackVideo);
    }

    public YDLCloudVisualizationControlRunView(Context context, AttributeSet attrs,boolean isBackVideo) {
        this(context, attrs, 0,isBackVideo);
    }

    public YDLCloudVisualizationControlRunView(Context context, AttributeSet attrs, int defStyleAttr,boolean isBackVideo) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initView, which reads it to set the hint's visibility.
        this.isBackVideo = isBackVideo;
        initView();
        initListener();
    }

    private void initListener() {
        updateYDLServerTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStopEvent(1));
            }
        });
        startYDLServerTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptStartEvent());
            }
        });
        closeIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtil.showToast(BaseApplication.getInstance(),"您关闭了提醒弹窗，但您还可以在圆形浮标内开始离线托管");
                // GONE only hides the view; it stays attached, so onDetachedFromWindow does not
                // run and the countdown keeps ticking and updating currentOrderTimeOut.
                setVisibility(GONE);
            }
        });
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ydl_cloud_visualization_control_run, this, true);
        timeHintHolder = findViewById(R.id.timeHintHolder);
        timerTv = (TextView) findViewById(R.id.tv_vycvcr_timer);
        updateYDLServerTv = (TextView) findViewById(R.id.tv_vycvcr_stop_ydl_server);
        startYDLServerTv = (TextView) findViewById(R.id.tv_vycvcr_start_ydl_server);
        closeIv = (ImageView) findViewById(R.id.kaola_dl_bg_close);
        // The timer starts during construction, before the view is attached to any window.
        setTime(YDLManager.getInstance().currentOrderTimeOut);
        // INVISIBLE rather than GONE keeps the hint's space in the layout, so the surrounding
        // elements do not shift.
        timeHintHolder.setVisibility(isBackVideo?View.INVISIBLE:View.VISIBLE);
    }


    public void setTime(long secondMillons){
        // Input is in milliseconds; integer division truncates, e.g. 59999 shows as 59 seconds.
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
                    // Shared with the other panels, so the next panel created resumes from this
                    // remaining time.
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
        if (timer != null) {
            // Stops ticks after detach; nulling lets a later setTime skip the cancel.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
