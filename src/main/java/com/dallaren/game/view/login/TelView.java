package com.dallaren.game.view.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;

/** The phone number field. */
public class TelView extends EditText {
    public TelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number typed (spaces dropped); check: "" and a toast unless it is an 11-digit mobile number. */
    public String getTel(boolean check) {
        String tel = getText().toString().replace(" ", "");
        if (check && !tel.matches("1\\d{10}")) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.phone_error));
            return "";
        }
        return tel;
    }
}
