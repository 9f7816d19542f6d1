package com.dallaren.game.fengwo.presenter;

import android.app.Activity;

import com.dallaren.game.model.request.LoginRegisterRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/** Has the server check the phone (and a FengWo invite code) and text it a verification code. */
public class LoginRegisterPresenter {
    private final Activity mActivity;

    public LoginRegisterPresenter(Activity activity) {
        mActivity = activity;
    }

    /** The answer (a ResultWrapper, code 1: sent) goes to listener. */
    public void validatePhoneAndInvite(LoginRegisterRequestInfo info, IUIDataListener listener) {
        try {
            String url = info.isFengwoLogin() ? HttpConstants.API_SEND_REG_MSG_V1 : HttpConstants.API_SEND_REG_MSG_SGUO;
            new ActivityHttpHelper(listener, new IAnalysisJson() {
                @Override
                public Object getData(String jsonStr) {
                    return HttpUtil.dataSwitch(jsonStr);
                }
            }).sendGetRequest(mActivity, url + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
