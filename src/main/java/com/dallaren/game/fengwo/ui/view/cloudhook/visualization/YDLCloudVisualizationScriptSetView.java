/*
 * The script settings panel, a passive view driven by YDLCloudVisualizationScriptSetViewPresenter.
 * The presenter reports loading, failure, empty and success through the callbacks, which switch
 * the remind icon and text, and it supplies the script layout that fills the container. It also
 * sets the run state and the start/stop label. The presenter is registered while the view is
 * attached and unregistered on detach.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.presenter.cloud.YDLCloudVisualizationScriptSetViewPresenter;
import com.dallaren.game.fengwo.ui.inf.IYDLCloudVisualizationScriptSetView;
import com.dallaren.game.fengwo.ui.view.dialog.visualization.RemindDialog;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.utils.CLog;

/**
 * 脚本配置
 */

public class YDLCloudVisualizationScriptSetView extends RelativeLayout implements IYDLCloudVisualizationScriptSetView {
    /**
     * Holds only the presenter-supplied script layout, which refreshScriptView swaps in.
     */
    private LinearLayout mScriptContainer;
    private TextView mNotStopTips;
    private TextView mHandleScript;
    private TextView mRemindText;
    private ImageView mRemindIcon;

    private ImageView mBackBtn;

    /**
     * Created in initView, which runs before initListener, so the click listeners never see it as
     * null.
     */
    private YDLCloudVisualizationScriptSetViewPresenter mPresenter;

    public YDLCloudVisualizationScriptSetView(Context context) {
        this(context, null);
    }

    public YDLCloudVisualizationScriptSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YDLCloudVisualizationScriptSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initListener() {
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.backClickEvent();
            }
        });

        mHandleScript.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handlerScriptClickEvent();
            }
        });

        // An empty listener still makes the panel clickable, so taps on its blank areas are
        // consumed instead of falling through to views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ydl_float_script_info_view_container, this, true);
        mScriptContainer = findViewById(R.id.scriptContainer);
        mNotStopTips = findViewById(R.id.notStopTips);
        mHandleScript = findViewById(R.id.handleScript);
        mRemindText = findViewById(R.id.remindText);
        mRemindIcon = findViewById(R.id.remindIcon);
        mBackBtn = findViewById(R.id.backBtn);

        mNotStopTips.setVisibility(GONE);

        mPresenter = new YDLCloudVisualizationScriptSetViewPresenter(this);
    }

    @Override
    public void onLoadStart() {
        showLoadingView();
    }

    @Override
    public void onLoadFailed() {
        // The dialog's button retries the load through the presenter and then closes the dialog
        // through RemindDialog's static dismiss.
        RemindDialog.showDialog(getContext(), new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.load();
                RemindDialog.dismissDialog();
            }
        });
    }

    /**
     * Only forwards the arguments; the presenter decides when loading starts.
     */
    public void setScriptInfo(SZScriptInfo scriptInfo, String scriptSettingInfo, long orderID) {
        mPresenter.setScriptInfo(scriptInfo, scriptSettingInfo, orderID);
    }

    @Override
    public void onLoadEmpty() {
        showEmptyView();
    }

    @Override
    public void onLoadSuccess() {
        showWhiteView();
    }

    @Override
    public void refreshScriptView(LinearLayout scriptLayout) {
        // This replaces every child of the script container; the rest of the inflated layout stays.
        mScriptContainer.removeAllViews();
        mScriptContainer.addView(scriptLayout);
    }

    @Override
    public View getScriptContainerView() {
        return mScriptContainer;
    }

    @Override
    public void showLoadingView() {
        mRemindIcon.setImageResource(R.drawable.kaola_game_loading);
        mRemindText.setText(getContext().getString(R.string.kaola_loading_down));
    }

    @Override
    public void showEmptyView() {
        mRemindIcon.setImageResource(R.drawable.pop_nodata_bg);
        mRemindText.setText("无需设置，请直接开始挂机");
    }

    @Override
    public void showWhiteView() {
        // Resource id 0 clears the image, leaving a blank area with no text.
        mRemindIcon.setImageResource(0);
        mRemindText.setText("");
    }

    @Override
    public void showStartScript() {
        // Code 274 goes with the start label and 273 with the stop label. Both are set together,
        // so the presenter's state and the button text stay in step.
        mPresenter.setScriptRunState(274);
        mHandleScript.setText(YDLHelper.getStartRunScript());
    }

    @Override
    public void showStopScript() {
        mPresenter.setScriptRunState(273);
        mHandleScript.setText(YDLHelper.getStopRunScript());
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    @Override
    public TextView getHandlerScriptTv() {
        return mHandleScript;
    }

    /**
     * Calls while the tip is visible are ignored, so a burst of touches shows one tip that
     * disappears 800 ms after the first. isShown is also false when an ancestor is hidden.
     */
    @Override
    public void showScriptRunTouchTips() {
        if (!mNotStopTips.isShown()) {
            mNotStopTips.setVisibility(VISIBLE);

            mNotStopTips.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNotStopTips.setVisibility(GONE);
                }
            }, 800);
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public View.OnTouchListener getOnToucListener() {
        // A new listener is built on each call. The presenter's answer decides whether the touch
        // is consumed.
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mPresenter.getInteceptTouchListener();
            }
        };
    }

    /**
     * Presenter registration follows the window lifetime, so it is undone in onDetachedFromWindow.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CLog.i(YDLManager.class.getSimpleName(), "onAttachedToWindow -- mPresenter.register()");
        mPresenter.register();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CLog.i(YDLManager.class.getSimpleName(), "onDetachedFromWindow -- mPresenter.unregister()");
        mPresenter.unregister();
    }
}
