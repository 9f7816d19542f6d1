package com.dallaren.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dallaren.game.R;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.tools.clear.MemoryCleanManager;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.view.ActionBarFactory;

/** Settings of the "my" page: auto memory clean, account safety (insurance), log out. */
public class SettingActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "设置", null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        ((CheckBox) findViewById(R.id.setting_auto_clear_cb)).setChecked(
                SharepreferenceUtils.getSharedPreferencesToBoolean("CS_AUTO_CLEAR_MEMORY", true));
    }

    @Override
    public void initListener() {
        findViewById(R.id.setting_account_safe).setOnClickListener(this);
        findViewById(R.id.setting_logout).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.setting_auto_clear_cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharepreferenceUtils.setSharePreferencesToBoolean("CS_AUTO_CLEAR_MEMORY", isChecked);
                // Turned on: cleans at once.
                if (isChecked) MemoryCleanManager.getInstance().runClearMemory(SettingActivity.this, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_account_safe) {
            startActivity(new Intent(this, AccountSafe.class));
        } else {
            LoginManager.getInstance().logout();
            finish();
        }
    }
}
