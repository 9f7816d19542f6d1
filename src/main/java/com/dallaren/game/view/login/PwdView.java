package com.dallaren.game.view.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;

/** The password field (input type 129 hidden, 145 shown). */
public class PwdView extends EditText {
    public PwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The password, or "" and a toast when it is shorter than six characters. */
    public String getPwd() {
        String pwd = getText().toString().trim();
        if (pwd.length() < 6) {
            ToastUtil.showToast(getContext(), getContext().getString(pwd.isEmpty() ? R.string.login_pwd_empty : R.string.login_pwd_six));
            return "";
        }
        return pwd;
    }
}
