package com.dallaren.game.fengwo.presenter;

import android.text.TextUtils;

import com.dallaren.game.constants.SharepreferenConstants;
import com.dallaren.game.fengwo.ui.inf.IVipView;
import com.dallaren.game.fengwo.ui.view.dialog.VipRenewalDialog;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.LoginResultInfo;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.HttpConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The "my" / VIP page: the account header, and the pay, login and register buttons. */
public class VipPresenter {
    private final IVipView mView;

    public VipPresenter(IVipView view) {
        mView = view;
    }

    /**
     * Shows the account; the button reads "renew" for a VIP (IsVip 1 or VIPType 2), else "open VIP". A login
     * answer of this account that warns of the VIP's end shows VipRenewalDialog, once a day.
     */
    public void setUserInfo(UserInfo info) {
        mView.setViewByVipType(info);
        if (info.getIsVip() == 1 || info.getVIPType() == 2) {
            mView.setVipState(info);
        } else {
            mView.setNoVipState(info);
        }
        LoginResultInfo r = LoginManager.getInstance().getLoginResult();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (r != null && r.UserID == LoginManager.getInstance().getUid() && !TextUtils.isEmpty(r.VIPExpireWarn) && !today.equals(
                SharepreferenceUtils.getSharedPreferencesToString(SharepreferenConstants.VIP_EXPIRE_WARN_RECENT_DATE, ""))) {
            SharepreferenceUtils.setSharedPreferencesToString(SharepreferenConstants.VIP_EXPIRE_WARN_RECENT_DATE, today);
            VipRenewalDialog.showDialog(mView.getMyContext(), r);
        }
    }

    /** Renew / open VIP: the account's pay page (the server's PayUrl, else the VIP pay page); logged out, the login. */
    public void vipDeal(String payUrl) {
        if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.hookToLoginChangeActivity(mView.getMyContext());
            return;
        }
        IntentUtil.toAccountPage(mView.getMyContext(), mView.getVipBtnTxt(),
                TextUtils.isEmpty(payUrl) ? HttpConstants.API_VIP_PAY : payUrl);
    }

    public void register() {
        IntentUtil.toLoginRegisterActivity(mView.getMyContext(), 1, false);
    }

    public void login() {
        IntentUtil.toLoginChangeActivity(mView.getMyContext());
    }
}
