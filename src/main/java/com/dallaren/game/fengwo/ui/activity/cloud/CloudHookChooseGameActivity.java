/*
 * Shows the cloud hook game selection screen. initDataBeforView reads the "ChooseGameSource"
 * extra, and initView builds a CloudHookChooseGameView with that source inside the
 * cloudHookChooseGameView container. The same source decides where "back" leads: the hardware back
 * key and the back_iv image both go through exit, which either finishes this screen or opens the
 * main activity with the index list. Once the view exists, onResume asks it to load its data again
 * each time the screen returns.
 */
package com.dallaren.game.fengwo.ui.activity.cloud;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.view.cloudhook.CloudHookChooseGameView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.view.index.IndexListView;

/**
 * 选择游戏列表Activity
 */
public class CloudHookChooseGameActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    /**
     * 选择游戏源：web
     */
    private static final String YGJ_EVENT_CHOOSE_GAME_WEB = "YGJ_EVENT_CHOOSE_GAME_WEB";

    /**
     * Stays null until initView runs, so onResume skips the reload until the view has been built.
     */
    private CloudHookChooseGameView mcCloudHookChooseGameView = null;

    // 选择游戏来源
    private String chooseGameSource;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        CLog.i(CLog.class.getSimpleName(), "CloudHookChooseGameActivity----onCreate ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_ygj_index_layout);
        try {
            // 适配4.4之前的手机
            if (Build.VERSION.SDK_INT < 19) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        CLog.i(CLog.class.getSimpleName(), "CloudHookChooseGameActivity----onResume " + mcCloudHookChooseGameView);
        if (mcCloudHookChooseGameView != null) {
            CLog.i(CLog.class.getSimpleName(), "CloudHookChooseGameActivity----onResume 不为空访问数据");
            mcCloudHookChooseGameView.fishFistData();
        }
        super.onResume();
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        // Relies on chooseGameSource having been read in initDataBeforView first; otherwise the
        // view is given null as its source.
        mcCloudHookChooseGameView = new CloudHookChooseGameView(this, chooseGameSource);
        LinearLayout view = (LinearLayout) findViewById(R.id.cloudHookChooseGameView);
        view.addView(mcCloudHookChooseGameView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initDataBeforView() {
        chooseGameSource = getIntent().getStringExtra("ChooseGameSource");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    private void exit() {
        // Only the web source constant and the expiry-page source string just close this screen.
        // Any other value, including a null source, opens the main activity on IndexListView, and
        // the equals calls on the constants keep null from throwing.
        if (YGJ_EVENT_CHOOSE_GAME_WEB.equals(chooseGameSource) || "来自云挂机失效页面".equals(chooseGameSource)) {
            finish();
        } else {
            IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not also finish the
        // activity; exit chooses the destination instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                exit();
                break;
        }
    }
}
