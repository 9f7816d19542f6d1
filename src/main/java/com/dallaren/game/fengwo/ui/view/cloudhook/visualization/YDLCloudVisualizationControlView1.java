/*
 * A floating control panel that the user drags by its icon. On release, a drag or a press of 200
 * ms or more clamps the panel inside the screen, while a shorter tap posts a show-script event.
 * The panel always holds a run view that starts hidden. It adds a guide view only when the
 * preference "ydl_visualization_know" is false and isBackVideo is false. While attached it is
 * registered on EventBus, so it can receive the hide-guide and hide-run events, and it recentres
 * itself after a configuration change.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.SharepreferenceUtils;

import de.greenrobot.event.EventBus;

/**
 * 可视化 主控view
 */

public class YDLCloudVisualizationControlView1 extends RelativeLayout {

    /**
     * Margins on this object set where the panel sits. It is changed in place while dragging and
     * swapped for a fresh wrap-content object with zero margins in showControlRunView and
     * repeatLocationLayout.
     */
    private RelativeLayout.LayoutParams mainLayoutParam;
    private LinearLayout rootlayout;
    private ImageView floatIcon;

    /**
     * Times of ACTION_DOWN and ACTION_UP. A gap of 200 ms or more counts as a press and not a tap,
     * even if the finger did not move.
     */
    private long startTime = 0;
    private long endTime = 0;

    /**
     * Total absolute movement, in pixels, added up since ACTION_DOWN. Once either total passes 25,
     * the gesture becomes a drag.
     */
    private float tx = 0;
    private float ty = 0;
    private int posX, posY;
    /**
     * Raw coordinates of the last applied move. Before the threshold is crossed they stay at the
     * down point, so each delta is measured from there.
     */
    private float mLastX, mLastY;

    /**
     * Screen size in pixels, refreshed on each touch-down and configuration change. It is used to
     * work out the right and bottom margins and to clamp.
     */
    private int mScreenWidth = 0, mScreenHeight = 0;

    private YDLCloudVisualizationControlGuiView controlGuiView;
    private YDLCloudVisualizationControlRunView controlRunView;
    private boolean isBackVideo;


    public YDLCloudVisualizationControlView1(Context context, boolean isBackVideo) {
        this(context, null, isBackVideo);
    }

    /**
     * initView must run first, because initListener needs floatIcon and initData needs rootlayout.
     */
    public YDLCloudVisualizationControlView1(Context context, AttributeSet attrs, boolean isBackVideo) {
        super(context, attrs);
        this.isBackVideo = isBackVideo;
        initView();
        initListener();
        initData();
    }

    /**
     * The guide view may never be created, which is why every later use of controlGuiView checks
     * for null.
     */
    private void initData() {
        boolean isShowGui = SharepreferenceUtils.getSharedPreferencesToBoolean("ydl_visualization_know", false);
        if (!isShowGui&&!isBackVideo) {
            controlGuiView = new YDLCloudVisualizationControlGuiView(getContext());
            rootlayout.addView(controlGuiView);
        }
    }

    /**
     * The layout is inflated into this view itself, and the run view is added hidden. The first
     * layout params have zero margins.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ydl_cloud_visualization_control_layout1, this, true);
        rootlayout = findViewById(R.id.ll_root);
        floatIcon = findViewById(R.id.iv_vcvcl_floaticon);

        controlRunView = new YDLCloudVisualizationControlRunView(getContext(), isBackVideo);
        rootlayout.addView(controlRunView);
        controlRunView.setVisibility(GONE);

        setScreenXY();
        mainLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(mainLayoutParam);
    }

    private void initListener() {
        floatIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Per-gesture state is reset, and the screen size is read again in case it
                        // changed since the last touch.
                        tx = ty = 0;
                        isMove = false;
                        startTime = System.currentTimeMillis();
                        setScreenXY();
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float curx, xOffset;
                        float cury, yOffset;
                        curx = event.getRawX();
                        cury = event.getRawY();

                        xOffset = event.getX();
                        yOffset = event.getY();

                        Log.d("jason", "mainLayout location --- 1: " + getLeft() + "  " + getTop() + "   " + getRight() + "   " + getBottom());
                        // Example: the finger moves 10 px and then 20 px more from the down point.
                        // The first event gives changeX 10 and tx 10; the second gives changeX 20
                        // and tx 30, which passes 25, so the panel moves by 20.
                        int changeX = (int) (event.getRawX() - mLastX);
                        int changeY = (int) (event.getRawY() - mLastY);
                        tx += Math.abs(changeX);
                        ty += Math.abs(changeY);
                        if (tx > 25 || ty > 25) {
                            isMove = true;
                            mLastX = event.getRawX();
                            mLastY = event.getRawY();
                            posX += changeX;
                            posY += changeY;
                            curx = curx - xOffset;
                            cury = cury - yOffset;
                            Log.d("jason", "mainLayout location --- 1: " + posX + "  " + posY);
                            // All four margins are set so that they describe the same box. For
                            // example, on a 1080 px wide screen, left 100 plus a change of 30
                            // gives 130; with a width of 200 the right margin becomes 750.
                            mainLayoutParam.leftMargin = getLeft() + changeX;
                            mainLayoutParam.topMargin = getTop() + changeY;
                            mainLayoutParam.rightMargin = mScreenWidth - mainLayoutParam.leftMargin - getWidth();
                            mainLayoutParam.bottomMargin = mScreenHeight - mainLayoutParam.topMargin - getHeight();

                            setLayoutParams(mainLayoutParam);
                            mLastX = (int) event.getRawX();
                            mLastY = (int) event.getRawY();
                        } else {
                            isMove = false;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        endTime = System.currentTimeMillis();
                        // A drag or a long press ends with clamping, and only a short, still tap
                        // opens the script.
                        if (isMove || (endTime - startTime) >= 200) {
                            int leftMargin = mainLayoutParam.leftMargin;
                            int rightMargin = mainLayoutParam.rightMargin;
                            int topMargin = mainLayoutParam.topMargin;
                            int bottomMargin = mainLayoutParam.bottomMargin;
                            // The checks run left, right, bottom, then top, so on each axis the
                            // later check wins when both margins are negative. Example: left -40,
                            // width 200, screen 1080 gives left 0 and right 880.
                            if (leftMargin < 0) {
                                leftMargin = 0;
                                rightMargin = mScreenWidth - getWidth();
                            }
                            if (rightMargin < 0) {
                                rightMargin = 0;
                                leftMargin = mScreenWidth - getWidth();
                            }
                            if (bottomMargin < 0) {
                                bottomMargin = 0;
                                topMargin = mScreenHeight - getHeight();
                            }
                            if (topMargin < 0) {
                                topMargin = 0;
                                bottomMargin = mScreenHeight - getHeight();
                            }

                            mainLayoutParam.leftMargin = leftMargin;
                            mainLayoutParam.rightMargin = rightMargin;
                            mainLayoutParam.bottomMargin = bottomMargin;
                            mainLayoutParam.topMargin = topMargin;
                            setLayoutParams(mainLayoutParam);
                        } else {
                            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationShowScriptEvent());
                        }
                        break;
                }
                // Every event is consumed so that MOVE and UP keep arriving at this listener after
                // DOWN.
                return true;
            }
        });
    }

    float downX = 0;
    float downY = 0;
    private boolean isMove = false;

    /**
     * Unregistering on detach pairs with registering on attach, so the event handlers below run
     * only while the view is in a window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * The guide view is removed and the field set to null, so showControlRunView and
     * hideControlRunView skip it from then on.
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationHideGuiEvent event) {
        if (controlGuiView != null) {
            rootlayout.removeView(controlGuiView);
            controlGuiView = null;
        }

    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationHideRunEvent event) {
        if (controlRunView != null) {
            controlRunView.setVisibility(GONE);
        }
    }

    /**
     * Fresh params drop any dragged margins, so the panel goes back to its default spot whenever
     * the run view is shown.
     */
    public void showControlRunView() {
        if (controlGuiView != null) controlGuiView.setVisibility(GONE);
        controlRunView.setVisibility(VISIBLE);
        mainLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(mainLayoutParam);
    }

    public void hideControlRunView() {
        if (controlGuiView != null) controlGuiView.setVisibility(GONE);
        controlRunView.setVisibility(GONE);
    }


    public void setScreenXY() {
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        repeatLocationLayout();
    }

    /**
     * Centres the panel using its current size. Example: a 1920x1080 screen and a 200x100 view
     * give left 860 and top 490. Before the first layout, getWidth and getHeight are 0, and the
     * right and bottom margins stay 0.
     */
    private void repeatLocationLayout() {
        setScreenXY();
        mainLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParam.leftMargin = mScreenWidth / 2 - getWidth() / 2;
        mainLayoutParam.topMargin = mScreenHeight / 2 - getHeight() / 2;
        CLog.i(YDLManager.class.getSimpleName(), "leftMargin:" + mainLayoutParam.leftMargin + ",topMargin:" + mainLayoutParam.topMargin + ",mScreenWidth:" + mScreenWidth + ",mScreenHeight:" + mScreenHeight + ",getWidth():" + getWidth() + ",getHeight()：" + getHeight());
        setLayoutParams(mainLayoutParam);
    }
}
