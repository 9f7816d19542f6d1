/*
 * Runs the verification-code step opened by LoginRegisterActivity, taking the screen type and a
 * LoginRegisterRequestInfo from the intent. initData picks the submit endpoint from the type and
 * the request's Fengwo flag. submit adds the code and password and sends them as a GET through
 * mActivityHttpHelper. A code-1 response either goes to loginMutualKick, which posts a
 * LoginStatueEvent, or completes registration through LoginManager. A LoginStatueEvent of type 9
 * closes the screen.
 */
package com.dallaren.game.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.PopupWindowManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.LoginRegisterRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.Util;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.view.dialog.WaitPopView;
import com.dallaren.game.view.login.PwdView;
import com.dallaren.game.view.login.VerifiView;
import com.dallaren.game.vip.bean.LoginResultV1Info;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

public class LoginVerifiActivity extends BaseLocalActionbarActivity
{

    private VerifiView mVerifiView;
    private PwdView mPwdEt;
    private TextView mSubmitTv;
    private ImageView mPwdShowIv;
    private TextView mPhoneNumTv;
    private TextView mPassTv;
    //-----------------params
    private int mType = 0;


    private ActivityHttpHelper mActivityHttpHelper;

    //---------------------------request-------------

    private LoginRegisterRequestInfo mInfo;
    /**
     * Endpoint prefix set in initData; submit appends the query string to it.
     */
    private String mUrl;
    private View.OnClickListener mClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            int id = v.getId();
            if (id == mSubmitTv.getId())
            {
                submit();
            }
            else if (id == mPwdShowIv.getId())
            {
                showPwd();
            }
            else if(id == mPassTv.getId())
            {
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_verifi_activity);
        // Paired with the unregister in onDestroy so onEventMainThread gets events only while the
        // screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData()
    {
        // Parses into ResultWrapper<LoginResultV1Info>; a network error only closes the wait
        // popup, with no message.
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener()
        {
            @Override
            public void uiDataError(VolleyError error)
            {
                PopupWindowManager.getInstance().dismiss();
            }

            @Override
            public void uiDataSuccess(Object result)
            {
                try
                {
                    @SuppressWarnings("unchecked")
                    ResultWrapper<LoginResultV1Info> wrapper = (ResultWrapper<LoginResultV1Info>) result;
                    if (wrapper.getCode() != 1)
                    {
                        ToastUtil.showMidToast(LoginVerifiActivity.this, wrapper.getMsg());
                    }
                    else
                    {
                        // ReturnType picks the route: 1, -1 and -2 go to loginMutualKick and skip
                        // registerSuccess, and any other value completes registration. The user id
                        // is stored in LoginManager.mUserId first in either case.
                        int mKickType = wrapper.getData().ReturnType;
                        LoginManager.mUserId = wrapper.getData().UserId;
                        if (mKickType == 1 || mKickType==-1 || mKickType==-2)
                        {
                            loginMutualKick( wrapper.getData(), mKickType);
                            return;
                        }
                        LoginManager.getInstance().registerSuccess(LoginVerifiActivity.this, wrapper.getData());
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // A failed cast or a null data payload lands here with a retry toast.
                    ToastUtil.showMidToast(LoginVerifiActivity.this, "请求失败，请重试");
                }
                finally
                {
                    // Runs on every outcome, including the early return, so the wait popup always
                    // closes.
                    PopupWindowManager.getInstance().dismiss();
                }
            }
        }, new IAnalysisJson()
        {
            @Override
            public Object getData(String jsonStr)
            {
                // The anonymous TypeToken subclass keeps the full generic type, so dataSwitch can
                // parse the payload as LoginResultV1Info.
                TypeToken<ResultWrapper<LoginResultV1Info>> type = new TypeToken<ResultWrapper<LoginResultV1Info>>()
                {
                };
                return HttpUtil.dataSwitch(jsonStr, type);
            }
        });
        // Dereferences mInfo, so the launching intent must carry the request; a type other than 1,
        // 2 or 3 leaves mUrl unset.
        if (mType == 2)
        {

            // The Fengwo flag, carried over from the first screen, picks between the two hosts.
            mUrl =mInfo.isFengwoLogin()?"http://api-a.example/api/ResetPassWordV8?": "http://api-b.example/api/ResetPassWordV8?";
            mSubmitTv.setText(R.string.edit_pwd);
        }
        else if (mType == 1)
        {
            mUrl = mInfo.isFengwoLogin()?"http://api-a.example/api/RegV9?":"http://api-b.example/api/RegV8?";
            mSubmitTv.setText(R.string.login_change_register);
        }
        else if (mType == 3)
        {
            // Type 3 uses an empty url prefix, hides the password field and shows mPassTv instead.
            mUrl = "";
            mSubmitTv.setText(R.string.login_bind_title);
            mPassTv.setVisibility(View.VISIBLE);
            mPwdEt.setVisibility(View.GONE);
        }
        // Shows the number from the previous screen after a +86 prefix; VerifiView gets the same
        // request and type.
        mPhoneNumTv.setText("+86 " + mInfo.getTel());
        mVerifiView.setInfo(mInfo, mType);
    }

    //根据返回类型发送对应的登录状态事件
    public void loginMutualKick( LoginResultV1Info info, int mKickType)
    {
        // Maps ReturnType to an event type: 1 posts 4, -1 posts 7 and -2 posts 8; any other value
        // posts nothing.
        if (mKickType == 1)
        {
            EventBus.getDefault().post(new VipEvent.LoginStatueEvent(info, 4));
        }
        else if (mKickType == -1)
        {
            EventBus.getDefault().post(new VipEvent.LoginStatueEvent(info, 7));
        }
        else if (mKickType == -2)
        {
            EventBus.getDefault().post(new VipEvent.LoginStatueEvent(info, 8));
        }
    }

    @Override
    public void initListener()
    {
        mPwdShowIv.setOnClickListener(mClickListener);
        mSubmitTv.setOnClickListener(mClickListener);
        mPassTv.setOnClickListener(mClickListener);
    }

    @Override
    public void initView()
    {
        mVerifiView = (VerifiView) findViewById(R.id.login_verifi_view);
        mPwdEt = (PwdView) findViewById(R.id.login_verifi_pwd_tv);
        mSubmitTv = (TextView) findViewById(R.id.login_verifi_submit_tv);
        mPassTv = (TextView) findViewById(R.id.login_verifi_pass_tv);
        mPhoneNumTv = (TextView) findViewById(R.id.login_verifi_phone_num_tv);
        mPwdShowIv = (ImageView) findViewById(R.id.login_verifi_pwd_open_tv);

    }

    @Override
    public void initActionBar()
    {
        if (mType == 2)
        {

            new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.login_find_pwd_title), null);
        }
        else if (mType == 1)
        {
            new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.login_register_title), null);
        }
        else if (mType == 3)

        {
            new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.login_bind_title), null);

        }
    }

    @Override
    public void initDataBeforView()
    {
        super.initDataBeforView();
        mType = getIntent().getIntExtra("login_type_key", 0);
        // Read as a Serializable keyed by the class's full name.
        mInfo = (LoginRegisterRequestInfo) getIntent().getSerializableExtra(LoginRegisterRequestInfo.class.getName());
    }


    private void showPwd()
    {
        // This local mType shadows the field. Each tap switches between input types 145 and 129
        // and swaps the eye icon; any current type other than 145 is switched to 145.
        int mType = mPwdEt.getInputType();

        if (mType == 145)
        {
            mPwdEt.setInputType(129);
            mPwdShowIv.setBackgroundResource(R.drawable.pwd_open);
        }
        else
        {
            mPwdEt.setInputType(145);
            mPwdShowIv.setBackgroundResource(R.drawable.pwd_close);
        }
    }

    private void submit()
    {
        String  code = mVerifiView.getVerifiNum();

        // A missing code stops the submit silently; the code is stored in mInfo before the
        // password is checked.
        if (code == null || code.equals(""))
        {
            return;
        }
        mInfo.setCheckCode(code);
        String mPwd = mPwdEt.getPwd();
        // A missing password also stops the submit silently.
        if (mPwd == null || mPwd.equals(""))
        {
            return;
        }
        mInfo.setPassWord(mPwd);
        try
        {
            // The query string is built from mInfo after the check code and password were set just
            // above.
            String mPwdU = mUrl + mInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(this, mPwdU, MyValues.getInstance().TIME_OUT);
            PopupWindowManager.getInstance().getWaitPopForCenter(this, getString(R.string.login_submit), new WaitPopView.IWaitPopCallBack()
            {
                @Override
                public void waitPopCallBack()
                {
                    mActivityHttpHelper.stopRequest();
                }
            });
            // Hides the keyboard so the wait popup is not covered while the request runs.
            Util.keyboardHide(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void onEventMainThread(VipEvent.LoginStatueEvent mEvent)
    {
        // Only event type 9 closes this screen; every other type is ignored.
        if (mEvent.mType == 9)
        {
            finish();
        }
    }

}
