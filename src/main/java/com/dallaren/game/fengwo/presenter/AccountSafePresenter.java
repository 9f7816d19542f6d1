/*
 * Connects an account-safety view to login and VIP state. initHttpRequest posts the user's UCID to
 * an insure-limit check for qualifying users, and the server's result code decides whether the
 * view is shown enabled or disabled with a message. applayDeal and toVipInsureScheduleActivity
 * pick a destination screen from login and VIP status. Both send logged-out users to the login
 * screen.
 */
package com.dallaren.game.fengwo.presenter;

import com.android.volley.VolleyError;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.activity.AccountSafe;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.ui.inf.IAccountSafeView;
import com.dallaren.game.fengwo.ui.view.dialog.AccountInsureDialog;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class AccountSafePresenter {

    private IAccountSafeView view;
    private AccountSafe accountSafe;

    public AccountSafePresenter(IAccountSafeView view, AccountSafe accountSafe) {
        this.view = view;
        this.accountSafe = accountSafe;
    }


    /**
     * Created on the first qualifying initHttpRequest call and reused afterwards, so its listener
     * and parser stay the same for the presenter's lifetime.
     */
    private ActivityHttpHelper mActivityHttpHelper;

    public void initHttpRequest() {
        // Only logged-in users whose isVip() is non-zero trigger the server check; everyone else
        // goes straight to the enabled view with no request sent.
        if (LoginManager.getInstance().isLoginV70() && LoginManager.getInstance().isVip() != 0) {
            if (null == mActivityHttpHelper) {
                mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                    @Override
                    public void uiDataSuccess(Object object) {
                        try {
                            ResultWrapper<Object> resultWrapper = (ResultWrapper<Object>) object;
                            // A null result leaves the view untouched, with neither state shown.
                            if (null != resultWrapper) {
                                // Codes 1, 403, 500 and 901 all enable the view. Any other code,
                                // for example 2, shows the server's msg text and disables the
                                // view.
                                switch (resultWrapper.getCode()){
                                    case 1:
                                    case 403:
                                    case 500:
                                    case 901:
                                        view.showEnableView();
                                        break;
                                    default:
                                        view.setMessage(resultWrapper.getMsg());
                                        view.showDisableView();
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            // A failed cast or a view exception is only printed, so the view keeps
                            // whatever state it had.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void uiDataError(VolleyError error) {
                        error.printStackTrace();
                        // A network failure falls back to the enabled view plus a timeout toast
                        // instead of blocking the user.
                        view.showEnableView();
                        ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.network_timeout));
                    }
                }, new IAnalysisJson() {

                    @Override
                    public Object getData(String json) {
                        // Parses the whole response as ResultWrapper<Object>, so only its code and
                        // msg are used above.
                        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
                        });
                    }
                });
            }
            Map<String, String> params = new HashMap<String, String>();
            // The request carries just one parameter, the current UCID as a string.
            params.put("ProposerUCID", String.valueOf(LoginManager.getInstance().getUCID()));
            mActivityHttpHelper.sendPostRequest(AccountSafePresenter.this,
                    "https://api.example/api/UserGameAccountInsure/FWCheckUserInsureLimit?", params,
                    MyValues.getInstance().TIME_OUT);


        } else {
            view.showEnableView();
        }

    }

    public void applayDeal() {
        if (LoginManager.getInstance().isLoginV70()) {
            // Only isVip() == 1 opens the insure activity directly. Any other value shows the
            // dialog, including non-zero values that initHttpRequest treats as qualifying.
            if (LoginManager.getInstance().isVip() == 1) {
                IntentUtil.toAccountInsureActivity(accountSafe);
            } else {
                AccountInsureDialog.showDialog(accountSafe);
            }
        } else {
            IntentUtil.hookToLoginChangeActivity(accountSafe);
        }
    }

    public void toVipInsureScheduleActivity(){
        if (LoginManager.getInstance().isLoginV70()) {
            IntentUtil.toVipInsureScheduleActivity(accountSafe);
        }else {
            IntentUtil.hookToLoginChangeActivity(accountSafe);
        }
    }

}
