/*
 * A transparent layer that takes taps meant for the game screen and shows a toast telling the user
 * that hooking has started and they must stop it before operating the game.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.application.BaseApplication;

public class YDLCloudVisualizationInterceptTouchView extends RelativeLayout {
    public YDLCloudVisualizationInterceptTouchView(Context context) {
        this(context, null);
    }

    public YDLCloudVisualizationInterceptTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YDLCloudVisualizationInterceptTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Setting a click listener makes the view clickable, so it consumes taps that would
        // otherwise reach the views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(BaseApplication.getInstance(), "您已开始挂机，操作游戏画面将影响挂机，请先停止挂机！");
            }
        });
    }
}
