package com.dallaren.game.manager;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.request.BaseLoginRequestInfo;
import com.dallaren.game.model.LoginResultInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.model.request.LoginRequestInfo;
import com.dallaren.game.tools.umeng.bean.QQUserInfo;
import com.dallaren.game.tools.umeng.bean.WXUserInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.vip.bean.LoginResultV1Info;
import com.dallaren.game.vip.event.VipEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/** The signed-in account, kept across starts. Signed out: uid 0 and an empty UserInfo. */
public class LoginManager {
    private static final String KEY_INFO = "login_user_info";
    private static final Gson GSON = new Gson();
    private static LoginManager sInstance;
    /** The signed-in user's id, 0 when signed out. */
    public static long mUserId;
    private UserInfo mInfo;
    /** The last login's answer (its VIPExpireWarn). */
    private LoginResultInfo mLoginResult;

    private LoginManager() {
        load();
    }

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) sInstance = new LoginManager();
        return sInstance;
    }

    /** Reads the saved account. */
    public void load() {
        UserInfo info = GSON.fromJson(SharepreferenceUtils.getSharedPreferencesToString(KEY_INFO, ""), UserInfo.class);
        mInfo = info == null ? new UserInfo() : info;
        mUserId = mInfo.UserID;
    }

    /** Keeps the signed-in account; null signs out. */
    public void saveInfo(UserInfo info) {
        SharepreferenceUtils.setSharedPreferencesToString(KEY_INFO, info == null ? "" : GSON.toJson(info));
        load();
    }

    public UserInfo getInfo() {
        return mInfo;
    }

    public LoginResultInfo getLoginResult() {
        return mLoginResult;
    }

    public long getUid() {
        return mUserId;
    }

    public boolean isLogin() {
        return mUserId > 0;
    }

    /** The login check of the 7.0 screens: the same account state. */
    public boolean isLoginV70() {
        return isLogin();
    }

    public String getUserName() {
        return mInfo.UserName;
    }

    public String getNickName() {
        return mInfo.NickName;
    }

    public String getHeadImgPath() {
        return mInfo.HeadImgPath;
    }

    /** 1: VIP. */
    public int isVip() {
        return mInfo.IsVip;
    }

    public int getVIPType() {
        return mInfo.VIPType;
    }

    public String VIPExpireTime() {
        return mInfo.VIPExpireTime;
    }

    public int getSGCoin() {
        return mInfo.SGCoin;
    }

    public int getHoney() {
        return mInfo.Honey;
    }

    public long getUCID() {
        return mInfo.UCID;
    }

    public String getRedurl() {
        return mInfo.Redurl;
    }

    /** 0: not a script author. */
    public int isAuthor() {
        return mInfo.IsAuthor;
    }

    public int getBindPhone() {
        return mInfo.BindPhone;
    }

    public boolean getIsExistYGJOrder() {
        return mInfo.IsExistYGJOrder;
    }

    /** Paid time left, in seconds. */
    public long getDisCountSecond() {
        return mInfo.DisCountSecond;
    }

    /** Free time left, in seconds. */
    public long getFreeSecond() {
        return mInfo.FreeSecond;
    }

    /** Unread messages; the notice page sets the pref back to "0". */
    public String getMsgNum() {
        return SharepreferenceUtils.getSharedPreferencesToString("MsgNum", "0");
    }

    // The account flows. Each answer is a LoginResultInfo; a login posts LoginStatueEvent 1 (a failed one 3).
    private static final int LOGIN = 0, AUTO = 1, REGISTER = 2, REFRESH = 3, LOGOUT = 4;

    /** Logs in with user name (or phone) and password; a refused one toasts the server's message. */
    public void login(String userName, String pwd) {
        LoginRequestInfo r = new LoginRequestInfo();
        r.UserName = userName;
        r.PassWord = pwd;
        send(HttpConstants.API_LOGIN, r, LOGIN);
    }

    public void loginQQThirdStart(Activity activity, QQUserInfo info) {
        send(HttpConstants.API_LOGIN_THRID + "LoginType=1&", info, LOGIN);
    }

    public void loginWXThirdStart(Activity activity, WXUserInfo info) {
        send(HttpConstants.API_LOGIN_THRID + "LoginType=2&", info, LOGIN);
    }

    /** At start: renews the saved login on this device; a refused one signs out (LoginStatueEvent 5). */
    public void loginAutoLoadData() {
        if (isLogin()) send(HttpConstants.API_LOGIN_AUTO, userRequest(), AUTO);
    }

    /** Registered or password reset (mUserId set): loads the account, then closes the verify screen (LoginStatueEvent 9). */
    public void registerSuccess(Activity activity, LoginResultV1Info result) {
        send(HttpConstants.API_USERINFO, userRequest(), REGISTER);
    }

    /** Reloads the account's data (VipViewRefreshEvent). */
    public void loadUserInfo() {
        if (isLogin()) send(HttpConstants.API_USERINFO, userRequest(), REFRESH);
    }

    /** Signs out here and ends the session on the server (LoginStatueEvent 6; the "my" page refreshes). */
    public void logout() {
        if (!isLogin()) return;
        send(HttpConstants.API_LOGOUT, userRequest(), LOGOUT);
        signedOut(6);
    }

    /** Forgets the account; LoginStatueEvent of the type, and the "my" page refreshes to logged out. */
    private void signedOut(int type) {
        saveInfo(null);
        EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, type));
        EventBus.getDefault().post(new VipEvent.VipViewRefreshEvent(mInfo));
    }

    private LoginRequestInfo userRequest() {
        LoginRequestInfo r = new LoginRequestInfo();
        r.UserID = mUserId;
        return r;
    }

    private void send(String url, BaseLoginRequestInfo request, final int mode) {
        try {
            url += request.toPrames();
        } catch (Exception e) {
            return;
        }
        new ActivityHttpHelper(new IUIDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void uiDataSuccess(Object data) {
                ResultWrapper<LoginResultInfo> w = (ResultWrapper<LoginResultInfo>) data;
                if (mode == LOGOUT) return;
                if (w.getCode() == 1 && w.getData() != null) {
                    saveInfo(w.getData());
                    if (mode == REFRESH) {
                        EventBus.getDefault().post(new VipEvent.VipViewRefreshEvent(mInfo));
                        return;
                    }
                    mLoginResult = w.getData();
                    LoginResultV1Info v1 = new LoginResultV1Info();
                    v1.UserId = mUserId;
                    VipEvent.LoginStatueEvent ev = new VipEvent.LoginStatueEvent(v1, 1);
                    ev.isAutoLogin = mode == AUTO;
                    EventBus.getDefault().post(ev);
                    if (mode == REGISTER) EventBus.getDefault().post(new VipEvent.LoginStatueEvent(v1, 9));
                } else if (mode == AUTO) {
                    signedOut(5);
                } else if (mode != REFRESH) {
                    load();
                    ToastUtil.showMidToast(BaseApplication.getInstance(), w.getMsg());
                    EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, 3));
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                if (mode == LOGIN || mode == REGISTER) {
                    load();
                    ToastUtil.showMidToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.network_timeout));
                    EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, 3));
                }
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String jsonStr) {
                return HttpUtil.dataSwitch(jsonStr, new TypeToken<ResultWrapper<LoginResultInfo>>() {
                });
            }
        }).sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
    }
}
