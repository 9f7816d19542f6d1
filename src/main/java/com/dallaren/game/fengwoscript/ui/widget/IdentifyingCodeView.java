package com.dallaren.game.fengwoscript.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;

/** "Get code" button: a tap sends the SMS code when the params pass; startCountDown locks it for 60 s. */
public class IdentifyingCodeView extends TextView implements View.OnClickListener {
    public interface OnVerifyingCodeClickListener {
        boolean onVerifyingParams();

        void sendVerifyingMsg();
    }

    private OnVerifyingCodeClickListener mListener;
    private CountDownTimer mTimer;

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.get_verify_code);
        setOnClickListener(this);
    }

    public void setOnVerifyingCodeClickListener(OnVerifyingCodeClickListener l) {
        mListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null && mListener.onVerifyingParams()) mListener.sendVerifyingMsg();
    }

    public void startCountDown() {
        setEnabled(false);
        if (mTimer != null) mTimer.cancel();
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                setText(getContext().getString(R.string.verify_code_wait, left / 1000));
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(R.string.get_verify_code);
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTimer == null && !isEnabled()) startCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
