package com.dallaren.game.view.login;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.presenter.LoginRegisterPresenter;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.LoginRegisterRequestInfo;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** The SMS code field, with a button that sends the code again once a minute has passed. */
public class VerifiView extends LinearLayout implements View.OnClickListener {
    private final EditText mCodeEt;
    private final TextView mResendTv;
    private LoginRegisterRequestInfo mInfo;
    private CountDownTimer mTimer;

    public VerifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCodeEt = new EditText(context);
        mCodeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCodeEt.setHint(R.string.login_code_hint);
        addView(mCodeEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mResendTv = new TextView(context);
        mResendTv.setOnClickListener(this);
        addView(mResendTv);
    }

    public String getVerifiNum() {
        return mCodeEt.getText().toString().trim();
    }

    /** The code was just sent to info's phone: counts down to the resend. */
    public void setInfo(LoginRegisterRequestInfo info, int type) {
        mInfo = info;
        countDown();
    }

    private void countDown() {
        mResendTv.setEnabled(false);
        if (mTimer != null) mTimer.cancel();
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                mResendTv.setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mResendTv.setText(R.string.login_code_resend);
                mResendTv.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTimer == null && !mResendTv.isEnabled()) countDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        countDown();
        new LoginRegisterPresenter((Activity) getContext()).validatePhoneAndInvite(mInfo, new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                ResultWrapper<?> w = (ResultWrapper<?>) data;
                if (w.getCode() != 1) ToastUtil.showToast(getContext(), w.getMsg());
            }

            @Override
            public void uiDataError(VolleyError error) {
                ToastUtil.showToast(getContext(), getContext().getString(R.string.network_timeout));
            }
        });
    }
}
