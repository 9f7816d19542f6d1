package com.dallaren.game.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.fengwo.ui.view.dialog.ExchangeSuccessDialog;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.OneKeyHookInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.net.URLEncoder;

/** Exchanges a card code (api/CardExchange): the server's message in ExchangeSuccessDialog and the account reloaded, or its refusal. */
public class ChangeCardDialog extends CommonDialog implements View.OnClickListener, IUIDataListener, IAnalysisJson {
    private EditText mCode;

    public ChangeCardDialog(Context context) {
        super(context, R.style.NoTitleDialog);
    }

    @Override
    public void initView() {
        setContentView(R.layout.change_card_dialog);
        mCode = (EditText) findViewById(R.id.change_card_code_et);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.change_card_submit).setOnClickListener(this);
        findViewById(R.id.change_card_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String code = mCode.getText().toString().trim();
        if (v.getId() == R.id.change_card_cancel) {
            dismiss();
        } else if (!code.isEmpty()) {
            OneKeyHookInfo request = new OneKeyHookInfo();
            request.setUserId(LoginManager.getInstance().getUid());
            request.setUserName(LoginManager.getInstance().getUserName());
            try {
                new ActivityHttpHelper(this, this).sendGetRequest(this, HttpConstants.API_CARDEXCHANGE + request.toPrames()
                        + "&CardPwd=" + URLEncoder.encode(code, "UTF-8"), MyValues.getInstance().TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json);
    }

    @Override
    public void uiDataSuccess(Object o) {
        ResultWrapper<?> w = (ResultWrapper<?>) o;
        if (w.getCode() != 1) {
            ToastUtil.showToast(getContext(), w.getMsg());
            return;
        }
        dismiss();
        ExchangeSuccessDialog.showDialog(getContext(), w.getMsg());
        IntentUtil.updateUserInfo();
    }

    @Override
    public void uiDataError(VolleyError error) {
        ToastUtil.showToast(getContext(), getContext().getString(R.string.network_timeout));
    }
}
