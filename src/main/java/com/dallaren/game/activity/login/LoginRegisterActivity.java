/*
 * Runs the phone-number step of registration, password recovery or binding, picked by the
 * login_type_key extra, and offers QQ and WeChat sign-in. A submitted number must pass local
 * checks and a per-day send limit before a CheckUserName GET goes out through mActivityHttpHelper.
 * If that returns code 1, a LoginRegisterRequestInfo goes to the presenter, whose answer reaches
 * dataListener and opens the verification screen with the same type. isFengwoLogin, set from the
 * intent or the Fengwo button, switches the endpoint, shows the invite-code row and makes the
 * invite code mandatory. A LoginStatueEvent of type 1 on the event bus closes the screen.
 */
package com.dallaren.game.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.presenter.LoginRegisterPresenter;
import com.dallaren.game.fengwo.ui.view.FengWoLoginView;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.PopupWindowManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.LoginCheckRequestInfo;
import com.dallaren.game.model.request.LoginRegisterRequestInfo;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.tools.umeng.bean.QQUserInfo;
import com.dallaren.game.tools.umeng.bean.WXUserInfo;
import com.dallaren.game.tools.umeng.inf.ThirdLoginCallback;
import com.dallaren.game.tools.umeng.manager.UMmanagerThridLogin;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.Util;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.view.dialog.WaitPopView;
import com.dallaren.game.view.login.TelView;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class LoginRegisterActivity extends BaseLocalActionbarActivity
{
    private TelView mPhoneNumEt;
    private TextView mSubmitTv;
    private TextView noPhoneRgisterTv;
    /**
     * Built in initListener and handed to the presenter in initData's success path, so it stays
     * null until initListener has run.
     */
    private IUIDataListener dataListener;
    private View mTxtQQLogin;
    private View mTxtWXLogin;

    private View mInviteLL; //邀请码的布局
    private EditText mInviteCode;
    private View mOtherLogin; //其它的登录方式




    private FengWoLoginView mFengWoLoginView; //蜂窩的登錄方式

    private ActivityHttpHelper mActivityHttpHelper;

    private LoginRegisterPresenter mPresenter;

    /**
     * Last CheckUserName request, created in requestVerifiCode; getRegisterRequestInfo reads its
     * user name, so it needs a number to have been submitted first.
     */
    private LoginCheckRequestInfo mInfo;
    /**
     * Screen mode from the login_type_key extra, 0 when missing; only 1, 2 and 3 change the action
     * bar, the op type or the no-phone link.
     */
    private int mType;
    /**
     * Invite code as last read and trimmed by checkInviteCode; it stays empty unless the Fengwo
     * path checked it, and goes into every register request.
     */
    private String invate = "";

    /**
     * Chooses the Fengwo endpoint and layout; set from the intent in initDataBeforView or by the
     * Fengwo button.
     */
    private boolean isFengwoLogin = false;


    private View.OnClickListener mClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Dispatches by view id, so initView must have bound every view compared here before
            // any click arrives.
            int id = v.getId();
            if (id == mSubmitTv.getId())
            {
                submit();

            }
            else if (id == noPhoneRgisterTv.getId())
            {
                CollectDataManager.getInstance().onEvent(LoginRegisterActivity.this, "-1", "-1", "1047");
                IntentUtil.toLoginRegisterWebActivity(LoginRegisterActivity.this,isFengwoLogin);
            }
            else if (id == mTxtQQLogin.getId())
            {
                CollectDataManager.getInstance().onEvent(LoginRegisterActivity.this, "-1", "-1", "1045");
                // authSuccess shows a centred wait popup while the profile is fetched; getInfoFail
                // dismisses it and shows a failure toast, and on success LoginManager takes over
                // without the popup being dismissed here.
                UMmanagerThridLogin.getInstance().loginThridQQ(LoginRegisterActivity.this, new ThirdLoginCallback<QQUserInfo>()
                {
                    @Override
                    public void authSuccess()
                    {
                        PopupWindowManager.getInstance().getWaitPopForCenter(LoginRegisterActivity.this, BaseApplication.getInstance().getString(R.string.login_ing), null);
                    }

                    @Override
                    public void getInfoSuccess(QQUserInfo info)
                    {
                        LoginManager.getInstance().loginQQThirdStart(LoginRegisterActivity.this, info);
                    }

                    @Override
                    public void getInfoFail()
                    {
                        PopupWindowManager.getInstance().dismiss();
                        ToastUtil.showToast(BaseApplication.getInstance(), LoginRegisterActivity.this.getString(R.string.login_failure));
                    }
                });
            }
            else if (id == mTxtWXLogin.getId())
            {
                CollectDataManager.getInstance().onEvent(LoginRegisterActivity.this, "-1", "-1", "1046");
                // Same flow as the QQ branch, with the WeChat profile handed to loginWXThirdStart.
                UMmanagerThridLogin.getInstance().loginThridWX(LoginRegisterActivity.this, new ThirdLoginCallback<WXUserInfo>()
                {
                    @Override
                    public void authSuccess()
                    {
                        PopupWindowManager.getInstance().getWaitPopForCenter(LoginRegisterActivity.this, BaseApplication.getInstance().getString(R.string.login_ing), null);
                    }

                    @Override
                    public void getInfoSuccess(WXUserInfo info)
                    {
                     //微信登录
                        LoginManager.getInstance().loginWXThirdStart(LoginRegisterActivity.this, info);
                    }

                    @Override
                    public void getInfoFail()
                    {
                        PopupWindowManager.getInstance().dismiss();
                        ToastUtil.showToast(BaseApplication.getInstance(), LoginRegisterActivity.this.getString(R.string.login_failure));
                    }
                });
            }


        }
    };


    @Override
    public void initData()
    {
        // Handles the CheckUserName response: a ResultWrapper with code 1 means the number passed
        // this first check, and any other code shows the server's msg.
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener()
        {
            @Override
            public void uiDataSuccess(Object result)
            {
                try
                {
                    @SuppressWarnings("unchecked")
                    ResultWrapper<String> wrapper = (ResultWrapper<String>) result;
                    if (wrapper.getCode() != 1)
                    {
                        ToastUtil.showMidToast(LoginRegisterActivity.this, wrapper.getMsg());
                    }
                    else
                    {

                        //请求 验证手机号和邀请码

                        LoginRegisterRequestInfo mInfo = getRegisterRequestInfo();

                        // Second step: the presenter validates phone and invite code and reports
                        // to dataListener, which opens the verification screen.
                        mPresenter.validatePhoneAndInvite(mInfo, dataListener);


                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // A failed cast of the parsed result, or any other exception in this step,
                    // ends here with a retry toast.
                    ToastUtil.showMidToast(LoginRegisterActivity.this, "请求失败，请重试");
                }
                finally
                {
                    // Runs on every outcome, so the wait popup opened in requestVerifiCode closes
                    // once a response has been handled.
                    PopupWindowManager.getInstance().dismiss();
                }

            }

            @Override
            public void uiDataError(VolleyError error)
            {
                error.printStackTrace();
                PopupWindowManager.getInstance().dismiss();
            }
        }, new IAnalysisJson()
        {
            @Override
            public Object getData(String jsonStr)
            {
                // Turns the raw JSON into the object that uiDataSuccess casts to
                // ResultWrapper<String>.
                return HttpUtil.dataSwitch(jsonStr);
            }
        });
    }


    /**
     * 获取RegsiterInfo
     */
    private LoginRegisterRequestInfo getRegisterRequestInfo()
    {
        // Builds a new request on each call from the submitted number, the current invite code and
        // the Fengwo flag; the local name shadows the field, hence this.mInfo.
        LoginRegisterRequestInfo mInfo = new LoginRegisterRequestInfo();
        mInfo.setTel(this.mInfo.getUserName());
        mInfo.setInviteCode(invate);
        mInfo.isFengwoLogin(isFengwoLogin);
        mInfo.setFrom("register");
        return mInfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_register_activity);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives login
        // status events for the whole life of the activity.
        EventBus.getDefault().register(this);
        CollectDataManager.getInstance().onEvent(this, "-1", "-1", "1039");

      // Created after setContentView and used only once the first check succeeds.
      mPresenter = new LoginRegisterPresenter(this);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        isFengwoLogin = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener()
    {
        mSubmitTv.setOnClickListener(mClickListener);
        noPhoneRgisterTv.setOnClickListener(mClickListener);

        // Back on the phone field closes the screen and consumes the key; onKey sees both key-down
        // and key-up, and finish runs on the first of them.
        mPhoneNumEt.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    finish();
                    return true;
                }
                return false;
            }
        });
        mTxtQQLogin.setOnClickListener(mClickListener);
        mTxtWXLogin.setOnClickListener(mClickListener);

        //setFwLoginBtnClick，跳转至蜂窝的登录界面
        mFengWoLoginView.setFwLoginBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the layout switch so later submits require an invite code and use the
                // Fengwo endpoint.
                isFengwoLogin = true;

                initFengwoLoginUI();

            }
        });



         // Result of the presenter's phone and invite validation; code 1 moves on to the
         // verification screen, and any other code shows the server message.
         dataListener =  new IUIDataListener()
         {
             @Override
             public void uiDataSuccess(Object result)
             {
                 try
                 {
                     @SuppressWarnings("unchecked")
                     ResultWrapper<String> wrapper = (ResultWrapper<String>) result;
                     if (wrapper.getCode() != 1)
                     {
                         ToastUtil.showMidToast(LoginRegisterActivity.this,wrapper.getMsg());
                     }
                     else
                     {

                         ToastUtil.showMidToast(LoginRegisterActivity.this,getResources().getString(R.string.verifi_success));
                         LoginRegisterRequestInfo mInfo = getRegisterRequestInfo();
                         // Passes this screen's mType on, so the verification screen picks the
                         // matching endpoint and title.
                         IntentUtil.toLoginVerifiActivity(LoginRegisterActivity.this, mType, mInfo);
                     }
                 }
                 catch (Exception e)
                 {
                     // Exceptions in this step are only logged, with no toast, unlike the first
                     // step.
                     e.printStackTrace();
                 }
             }

             @Override
             public void uiDataError(VolleyError error)
             {
                 error.printStackTrace();
             }
         };

    }

    //初始化蜂窝的登录界面
    private void initFengwoLoginUI() {
        //修改标题
        setActionBarTitle("蜂窝账号注册");
        //显示邀请码输入

        if (mInviteLL!=null)
        {
            // findViewById returns null for ids absent from the layout, which is why these views
            // are checked while mFengWoLoginView is not.
            mInviteLL.setVisibility(View.VISIBLE);
        }

        if (noPhoneRgisterTv!=null){
            noPhoneRgisterTv.setText("免邀请码注册");
        }

        if (mOtherLogin!=null)
        {
            // INVISIBLE keeps the space these views take, so the rest of the layout does not
            // shift.
            mOtherLogin.setVisibility(View.INVISIBLE);
        }

        mFengWoLoginView.setVisibility(View.INVISIBLE);

    }


    @Override
    public void initView()
    {
        mPhoneNumEt = (TelView) findViewById(R.id.login_phone_num_et);
        mSubmitTv = (TextView) findViewById(R.id.login_submit_tv);

        noPhoneRgisterTv = (TextView) findViewById(R.id.login_no_phone_register_tv);

        // Relies on initDataBeforView having read mType already; with the default 0 the link keeps
        // its layout visibility.
        if (mType == 1)
        {
            noPhoneRgisterTv.setVisibility(View.VISIBLE);
        }


        mTxtQQLogin = findViewById(R.id.login_register_activity_txt_qq_login);
        mTxtWXLogin = findViewById(R.id.login_register_activity_txt_wx_login);

        mInviteLL = findViewById(R.id.inviteLL);
        mInviteCode = (EditText) findViewById(R.id.inviteCode);
        mOtherLogin = findViewById(R.id.otherLogin);

        if (mOtherLogin != null)
        {    //高级版本隐藏其它的登录方式
            // Util.isAdvanceVersion hides the QQ and WeChat area; otherwise it is shown.
            mOtherLogin.setVisibility(Util.isAdvanceVersion() ? View.INVISIBLE : View.VISIBLE);
        }

        //蜂窝的登录View
        mFengWoLoginView = (FengWoLoginView) findViewById(R.id.fengwoLogin);

        // Restores the Fengwo layout when the flag came in through the intent rather than from the
        // button.
        if (isFengwoLogin){
            initFengwoLoginUI();
        }
    }

    @Override
    public void initActionBar()
    {

        // Type 1 gets a two-button bar whose left button closes the screen and whose right button
        // opens phone login; types 2 and 3 get a bar with no right button, and other types get
        // none.
        if (mType == 1)
        {
            new ActionBarFactory().initActionbarForSumAct_4(LoginRegisterActivity.this, getString(R.string.new_regsiter),
                    getString(R.string.login_change_phone), null, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            finish();
                        }
                    }, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CollectDataManager.getInstance().onEvent(LoginRegisterActivity.this, "-1", "-1", "1048");
                            // Opens the phone login screen with type 0 and carries the Fengwo flag
                            // over.
                            IntentUtil.toLoginPhoneActivity(LoginRegisterActivity.this, 0
                                    ,isFengwoLogin);
                        }
                    }, "#f3f3f3");
        }
        else if (mType == 2)
        {
            new ActionBarFactory().initActionbarForUnRight(this,getString(R.string.login_find_pwd_title),null);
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
        // Both extras default when missing: type 0 and the standard, non-Fengwo flow.
        mType = getIntent().getIntExtra("login_type_key", 0);


        isFengwoLogin = getIntent().getBooleanExtra("isFengwoLogin", false);
    }



    private void submit()
    {
        // An empty or null number stops the submit with no message.
        String mName = mPhoneNumEt.getTel(true);


        if (mName == null || mName.equals(""))
        {
            return;
        }

        // The invite code is checked only in the Fengwo flow, and before canSend so a rejected
        // code does not use up a daily send.
        if (isFengwoLogin && !checkInviteCode())
            return; //这里利用短路规则只判断是蜂窝且邀请码不合法
        // Counts toward the daily limit only once the number and invite code have passed.
        if (!canSend())
            return;


        //--------------------------------------------存储手机号
        SharepreferenceUtils.setSharedPreferencesToString(MyValues.getInstance().USER_LOGIN_NAME, mName);
        // The number was stored in preferences just above before this analytics event.
        UMManager.getInstance().onEvent(LoginRegisterActivity.this, "短信验证页");



        // Only reached when every check has passed.
        requestVerifiCode(mName);

    }

    /**
     * 检查邀请码是否合法
     */
    private boolean checkInviteCode()

    {

        // Reads the field into invate before any test, so even a rejected code replaces the
        // previous value.
        invate = mInviteCode.getText().toString();

        if (TextUtils.isEmpty(invate))
        {
            ToastUtil.showToast(BaseApplication.getInstance(), "请填写邀请码");
            return false;
        }
        else
        {
            invate = invate.trim();
            // After trimming, the code must start with an upper-case F and be exactly 33
            // characters long; for example, an F followed by 32 characters, typed with surrounding
            // spaces, passes and is stored without them.
            if (!((invate.trim().startsWith("F"))==true && invate.length() == 33))
            {
                ToastUtil.showToast(BaseApplication.getInstance(), "请填写正确的邀请码");
                return false;
            }
        }

        return true;
    }


    private boolean canSend()
    {
        // The day index is whole days since the epoch in UTC, epoch milliseconds divided by
        // 86400000. When it differs from the stored DAYDAYDAY value, the counter is reset; the
        // default 33 never equals a current day index, so the first call always resets.
        int today = SharepreferenceUtils.getSharedPreferencesToInt("DAYDAYDAY", 33);
        Date date = new Date();
        int inTime = (int) (date.getTime() / 86400000L);
        if (today != inTime)
        {
            SharepreferenceUtils.setSharePreferencesToInt("DAYDAYDAY", inTime);
            SharepreferenceUtils.setSharePreferencesToInt("TouchNum_TouchNum", 0);
        }
        int totalTime = SharepreferenceUtils.getSharedPreferencesToInt("TouchNum_TouchNum", 0);
        // The first five calls of a day return true and raise TouchNum_TouchNum from 0 to 5; the
        // sixth shows the too-often toast and returns false until the UTC day changes.
        if (totalTime < 5)
        {
            totalTime++;
            SharepreferenceUtils.setSharePreferencesToInt("TouchNum_TouchNum", totalTime);
            return true;
        }
        Toast.makeText(LoginRegisterActivity.this, getString(R.string.sms_request_too_often), Toast.LENGTH_SHORT).show();
        return false;
    }

    private void requestVerifiCode(String tel)
    {
        // Replaced on every send, so later steps use the most recently submitted number.
        mInfo = new LoginCheckRequestInfo();
        mInfo.setUserName(tel);

        String url;
        // Type 3, like any type other than 1 or 2, leaves the op type unset.
        if (mType == 1)
        {
            mInfo.setOpType(1);
        }
        else if (mType == 2)
        {
            mInfo.setOpType(2);
        }
        else if (mType == 3)
        {
        }

        try
        {
            //蜂窝的Url
            url = isFengwoLogin ? "http://api-a.example/api/CheckUserName?" :
                    "http://api-b.example/api/CheckUserName?";

            // The query string comes from toPrames; an exception while building or sending is only
            // logged, and then no wait popup appears.
            url += mInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);

            // Opened after the request is sent; its callback stops the pending request through
            // mActivityHttpHelper.
            PopupWindowManager.getInstance().getWaitPopForCenter(this, getString(R.string.login_tel_ok), new WaitPopView.IWaitPopCallBack()
            {
                @Override
                public void waitPopCallBack()
                {
                    mActivityHttpHelper.stopRequest();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    public void onEventMainThread(VipEvent.LoginStatueEvent mEvent)
    {
        // Type 1 marks the user as logged in and closes this screen; any other type only hides the
        // keyboard.
        if (mEvent.mType == 1)
        {
            IntentUtil.mLoginStatus = true;
            finish();
        }
        else
        {
            Util.keyboardHide(this);
        }
    }
    private void setActionBarTitle(final String title){
        try{
            // Needs an action bar with a custom view holding actionbar_header_name_tv; if either
            // is missing, the exception is logged and the title stays as it was.
            View mTitleView = getActionBar().getCustomView();
            TextView mActionBarHeaderNameTv = (TextView) mTitleView.findViewById(R.id.actionbar_header_name_tv);
            mActionBarHeaderNameTv.setText(title);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }


}
