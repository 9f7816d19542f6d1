package com.dallaren.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.HashMap;
import java.util.Map;

/** Applies for insurance of a game account (FWSubmitInsure); the server takes it from VIPs only. */
public class AccountInsureActivity extends BaseLocalActionbarActivity implements IUIDataListener, IAnalysisJson {
    private EditText mGame, mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_insure);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "申请账号加保", null);
    }

    @Override
    public void initView() {
        mGame = (EditText) findViewById(R.id.account_insure_game_et);
        mAccount = (EditText) findViewById(R.id.account_insure_account_et);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.account_insure_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String game = mGame.getText().toString().trim(), account = mAccount.getText().toString().trim();
                if (game.isEmpty() || account.isEmpty()) return;
                Map<String, String> params = new HashMap<>();
                params.put("ProposerUCID", String.valueOf(LoginManager.getInstance().getUCID()));
                params.put("GameName", game);
                params.put("GameAccount", account);
                new ActivityHttpHelper(AccountInsureActivity.this, AccountInsureActivity.this).sendPostRequest(
                        AccountInsureActivity.this, HttpConstants.FW_SUBMIT_INSURE, params, MyValues.getInstance().TIME_OUT);
            }
        });
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json);
    }

    @Override
    public void uiDataSuccess(Object o) {
        ResultWrapper<?> w = (ResultWrapper<?>) o;
        ToastUtil.showToast(this, w.getCode() == 1 ? "提交成功" : w.getMsg());
        if (w.getCode() == 1) finish();
    }

    @Override
    public void uiDataError(VolleyError error) {
        ToastUtil.showToast(this, getString(R.string.network_timeout));
    }
}
