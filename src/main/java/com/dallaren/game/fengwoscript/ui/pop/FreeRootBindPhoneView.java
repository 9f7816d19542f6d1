/*
 * A pop-up view for binding a phone number to an account: it validates a phone number, a password
 * and an SMS code, then sends the bind as an HTTP GET. Tapping the code button checks the phone
 * format and then requests an SMS code; the countdown starts only when the server answers with
 * code 1. The bind button repeats all checks, saves the number to shared preferences up front, and
 * clears it again if the server rejects the bind or the request fails. The view and the rest of
 * the app meet through EventBus: the back button and a successful bind both post the same
 * `ScriptFuncCallBack(1)` event.
 */
package com.dallaren.game.fengwoscript.ui.pop;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.MD5Util;
import com.cyjh.util.RegexUtil;
import com.cyjh.util.StringUtil;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.ui.inf.IAdvanceBindPhoneView;
import com.dallaren.game.fengwoscript.bean.request.BindPhoneMsgRequestInfo;
import com.dallaren.game.fengwoscript.bean.request.BindPhoneRequestInfo;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.ui.widget.IdentifyingCodeView;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.vip.bean.LoginResultV1Info;
import com.dallaren.game.wight.base.ui.BaseView;

import de.greenrobot.event.EventBus;

/**
 * 未root模式下绑定手机
 */

public class FreeRootBindPhoneView extends BaseView implements IAdvanceBindPhoneView {

    /**
     * Replaced by every `loadData` and `loadDataForMsg` call, so it only ever holds the helper,
     * listener and parser of the most recent request.
     */
    private ActivityHttpHelper mActivityHttpHelper;

    private EditText mSuPhoneEt;
    private EditText mSuPwdEt;
    private EditText mSuCodeEt;
    private IdentifyingCodeView mSuCodeBtn;
    private TextView mBindPhoneBtn;
    private ImageView mBack;
    /**
     * Phone number captured when an SMS code was last requested; the bind click falls back to it
     * when the phone field is empty.
     */
    private String phoneNum;

    private TextWatcher mTextWatcher;


    public FreeRootBindPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeRootBindPhoneView(Context context, String accountNum) {
        super(context);
    }

    public FreeRootBindPhoneView(Context context, boolean isRoot, boolean isContinue) {
        super(context);
    }


    @Override
    public void initView() {
        // Inflating with `this` as root attaches the layout's children directly to this view, so
        // the `findViewById` lookups below search that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.fw_person_bind_no_root, this);
        mBack = (ImageView) findViewById(R.id.back_image);
        mSuPhoneEt = (EditText) findViewById(R.id.suPhoneEt);
        mSuPwdEt = (EditText) findViewById(R.id.suPwdEt);
        mSuCodeEt = (EditText) findViewById(R.id.suCodeEt);
        mSuCodeBtn = (IdentifyingCodeView) findViewById(R.id.suCodeBtn);
        mBindPhoneBtn = (TextView) findViewById(R.id.bindPhoneBtn);

    }

    @Override
    public void initData() {


    }


    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same event as a successful bind, so listeners cannot tell "back" from
                // "bound" by this event alone.
                EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
            }
        });
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns on each edit that has a disallowed character; it does not remove it.
                // The bind click is where a bad password is actually rejected.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // One or more characters from ASCII letters, digits and the listed symbols
                    // (including the full-width yuan sign); spaces and other characters fail, e.g.
                    // "abc 123" fails on the space.
                    String regex = "^[a-zA-Z0-9\\!\\@\\#\\￥\\%\\^\\&\\*\\(\\)\\_\\=\\+\\-\\?\\~\\.]+$";
                    boolean b = RegexUtil.match(regex, editable.toString());
                    if (!b) {
                        ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.mmgssryw));
                    }
                }
            }
        };
        mSuPwdEt.addTextChangedListener(mTextWatcher);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops input only when the inserted text is exactly one space, as in a single
                // keystroke; pasted text that contains spaces passes through and is caught by the
                // regex checks instead.
                if (source.equals(" ")) {
                    return "";
                }
                return source;
            }
        };
        // The space filter runs first, and the length filter then caps the field at 16 characters;
        // with the 6-character minimum below, valid passwords are 6 to 16 characters long.
        mSuPwdEt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
        mBindPhoneBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Accepts a landline with a 0-prefixed area code followed by a dash, a space or
                // brackets, a 6 to 8 digit local number starting 1-9, or an 11-digit number
                // starting 1-9, e.g. "12345678901" matches the last form.
                String phoneNum = mSuPhoneEt.getText().toString().trim();
                // 验证手机号码格式
                if (StringUtil.isEmpty(phoneNum) || !RegexUtil.match("^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$", phoneNum)) {
                    ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_error));
                    return;
                }

                // 验证密码
                String pwd = mSuPwdEt.getText().toString().trim();
                // The checks run in order empty, too short, bad characters, and each shows its own
                // toast and stops; the password is trimmed first, so surrounding spaces do not
                // count toward the 6-character minimum.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.login_pwd_empty));
                    return;
                } else if (pwd.length() < 6) {
                    ToastUtil.showToast(getContext(), BaseApplication.getInstance().getString(R.string.login_pwd_six));
                    return;
                }

                // Same pattern as the text watcher, but here a mismatch blocks the request.
                String regex = "^[a-zA-Z0-9\\!\\@\\#\\￥\\%\\^\\&\\*\\(\\)\\_\\=\\+\\-\\?\\~\\.]+$";
                boolean b = RegexUtil.match(regex, pwd);
                if (!b) {
                    ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.mmgssryw));
                    return;
                }

                // 验证验证码
                String verificationCode = mSuCodeEt.getText().toString().trim();
                // Only the length is checked (at least 4 characters after trimming); the server
                // decides whether the code is correct.
                if (StringUtil.isEmpty(verificationCode) || verificationCode.length() < 4) {
                    ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_msg_error));
                    return;
                }
                // Uses the number stored when the SMS code was requested if this field is empty.
                if (TextUtils.isEmpty(phoneNum)) {
                    phoneNum = FreeRootBindPhoneView.this.phoneNum;
                }
                bindPhoneRequest(phoneNum, pwd, verificationCode);
            }
        });

        mSuCodeBtn.setOnVerifyingCodeClickListener(new IdentifyingCodeView.OnVerifyingCodeClickListener() {
            @Override
            public boolean onVerifyingParams() {
                // Same phone rule as the bind button; returning false reports invalid input to
                // `IdentifyingCodeView`.
                String phoneNum = mSuPhoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNum) || !RegexUtil.match("^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$", phoneNum)) {
                    ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_error));
                    return false;
                }
                return true;
            }

            @Override
            public void sendVerifyingMsg() {
                // Remembers the number the code was sent to, for the fallback in the bind click.
                phoneNum = mSuPhoneEt.getText().toString().trim();
                sendVerifyingCodeRequest(phoneNum);
            }
        });
    }


    @Override
    public void startCoundDown() {
        // Guards against a callback arriving before `initView` has looked up the button.
        if (mSuCodeBtn != null) {
            mSuCodeBtn.startCountDown();
        }
    }

    public void sendVerifyingCodeRequest(final String phoneNum) {
        loadDataForMsg(phoneNum, new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                try {
                    ResultWrapper<String> resultWrapper = (ResultWrapper<String>) object;
                    // Code 1 means the server sent the SMS; any other code shows the server's own
                    // message and leaves the button without a countdown.
                    if (resultWrapper.getCode() == 1) {
                        //验证码发送成功
                        startCoundDown();
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
                ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
            }
        });
    }

    /**
     * 绑定手机请求
     *
     * @param phoneNum
     * @param pwd
     * @param verificationCode
     */
    public void bindPhoneRequest(final String phoneNum, String pwd, String verificationCode) {
        // Stored before the request goes out; both failure paths below overwrite it with an empty
        // string, so it stays set only after a successful bind.
        SharepreferenceUtils.setSharedPreferencesToString("gjb_phone", phoneNum);
        loadData(phoneNum, pwd, verificationCode, new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                try {
                    ResultWrapper<LoginResultV1Info> resultWrapper = (ResultWrapper<LoginResultV1Info>) object;

                    // On code 1 the account is marked as no longer temporary and the view signals
                    // completion; any other code undoes the stored phone and shows the server
                    // message.
                    if (resultWrapper.getCode() != 1) {
                        //绑定手机失败
                        SharepreferenceUtils.setSharedPreferencesToString("gjb_phone", "");
                        ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());


                    } else {
                        //绑定手机成功
                        SharepreferenceUtils.setSharePreferencesToBoolean("IsTmpAccount", false);
                        EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                // A network failure also undoes the phone stored before the request.
                SharepreferenceUtils.setSharedPreferencesToString("gjb_phone", "");
                error.printStackTrace();
                ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
            }
        });
    }

    /**
     * 解析数据
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String request) {

            // The anonymous `TypeToken` subclass keeps the generic type, so `HttpUtil.dataSwitch`
            // can parse the body as `ResultWrapper<LoginResultV1Info>`; the bind success callback
            // casts to that same type.
            TypeToken<ResultWrapper<LoginResultV1Info>> token = new TypeToken<ResultWrapper<LoginResultV1Info>>() {
            };
            ResultWrapper<LoginResultV1Info> jsonObject = (ResultWrapper<LoginResultV1Info>) HttpUtil.dataSwitch(request, token);
            return jsonObject;

        }
    };

    private IAnalysisJson mMsgJson = new IAnalysisJson() {
        @Override
        public Object getData(String request) {

            // The SMS endpoint's body is parsed as `ResultWrapper<String>`, matching the cast in
            // `sendVerifyingCodeRequest`.
            TypeToken<ResultWrapper<String>> token = new TypeToken<ResultWrapper<String>>() {
            };
            ResultWrapper<String> jsonObject = (ResultWrapper<String>) HttpUtil.dataSwitch(request, token);
            return jsonObject;

        }
    };

    /**
     * 加载数据
     *
     * @param phoneNum
     * @param pwd
     * @param verificationCode
     * @param mListener
     */
    public void loadData(String phoneNum, String pwd, String verificationCode, IUIDataListener mListener) {

        // Pairs the caller's listener with the bind parser; `mJson` turns the response into the
        // object handed to `uiDataSuccess`.
        mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        String url = "https://api.example/api/BindPhone?";
        try {
            BindPhoneRequestInfo info = new BindPhoneRequestInfo();
            info.Tel = phoneNum;
            info.CheckCode = verificationCode;
            // Only the MD5 hash of the password is sent, never the plain text.
            info.PassWord = MD5Util.MD5(pwd);
            // The query string comes from `toPrames()` appended after the "?" already in the URL,
            // and the timeout is the app-wide value.
            mActivityHttpHelper.sendGetRequest(BaseApplication.getInstance(), url + info.toPrames(), MyValues.getInstance().TIME_OUT);

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only logged, so neither
            // listener callback runs.
            e.printStackTrace();
        }
    }

    public void loadDataForMsg(String phoneNum, IUIDataListener mListener) {

        mActivityHttpHelper = new ActivityHttpHelper(mListener, mMsgJson);
        // Only the phone number is sent to the SMS endpoint.
        String url = "https://api.example/api/BindPhoneSendSMS?";
        try {
            BindPhoneMsgRequestInfo info = new BindPhoneMsgRequestInfo();
            info.Tel = phoneNum;
            mActivityHttpHelper.sendGetRequest(this, url + info.toPrames(), MyValues.getInstance().TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
