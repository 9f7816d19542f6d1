package com.dallaren.game.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.PopupWindowManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

/** Log in with phone or user name and password; links to phone registration and to finding the password. */
public class LoginPhoneActivity extends BaseLocalActionbarActivity implements View.OnClickListener {
    private EditText mNameEt;
    private EditText mPwdEt;
    private boolean isFengwoLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_phone_activity);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDataBeforView() {
        isFengwoLogin = getIntent().getBooleanExtra("isFengwoLogin", false);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.login_title), null);
    }

    @Override
    public void initView() {
        mNameEt = (EditText) findViewById(R.id.login_phone_name_et);
        mPwdEt = (EditText) findViewById(R.id.login_phone_pwd_et);
        mNameEt.setText(SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().USER_LOGIN_NAME, ""));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.login_phone_submit_tv).setOnClickListener(this);
        findViewById(R.id.login_phone_register_tv).setOnClickListener(this);
        findViewById(R.id.login_phone_find_pwd_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_phone_submit_tv) {
            String name = mNameEt.getText().toString().trim();
            String pwd = mPwdEt.getText().toString();
            if (name.isEmpty() || pwd.isEmpty()) {
                ToastUtil.showToast(this, getString(name.isEmpty() ? R.string.phone_error : R.string.login_pwd_empty));
                return;
            }
            PopupWindowManager.getInstance().getWaitPopForCenter(this, getString(R.string.login_ing), null);
            LoginManager.getInstance().login(name, pwd);
        } else {
            IntentUtil.toLoginRegisterActivity(this, id == R.id.login_phone_register_tv ? 1 : 2, isFengwoLogin);
        }
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        PopupWindowManager.getInstance().dismiss();
        if (event.mType == 1) finish();
    }
}
