// Stand-in for the kaopu core library: base activity; setContentView runs initActionBar, initView, initData, initListener.
package com.kaopu.core.basecontent.base;

import android.app.Activity;
import android.os.Bundle;

import com.kaopu.core.basecontent.helper.AppManager;

public abstract class BaseActionbarActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        init();
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        init();
    }

    private void init() {
        initActionBar();
        initView();
        initData();
        initListener();
    }

    public abstract void initActionBar();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
