package com.dallaren.game.loadstate;

import android.view.View;

import com.kaopu.core.basecontent.base.BaseActionbarActivity;

/**
 * Base of the app's screens: setContentView runs initDataBeforView() (read extras, set the window),
 * then, once the content is in place, initActionBar(), initView(), initData(), initListener().
 */
public abstract class BaseLocalActionbarActivity extends BaseActionbarActivity {

    public void initDataBeforView() {
    }

    @Override
    public void setContentView(int layoutResID) {
        initDataBeforView();
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        initDataBeforView();
        super.setContentView(view);
    }
}
