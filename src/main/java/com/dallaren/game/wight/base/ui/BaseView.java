package com.dallaren.game.wight.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** View template: the constructor runs initDataBeforView(), initView() (inflates into this), initData(), initListener(). */
public abstract class BaseView extends FrameLayout {

    public BaseView(Context context) {
        super(context);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    public void initDataBeforView() {
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
