package com.dallaren.game.fengwo.ui.inf;

import android.content.Context;

import com.dallaren.game.model.UserInfo;
import com.dallaren.game.model.VIPAdvancedPrivilege;

import java.util.List;

/** The "my" / VIP page as VipPresenter drives it. */
public interface IVipView {
    /** The label of the renew / open-VIP button. */
    String getVipBtnTxt();

    void setAdapterData(List<VIPAdvancedPrivilege> rdata);

    void setVipSpecialFootView();

    Context getMyContext();

    void setVipState(UserInfo info);

    void setNoVipState(UserInfo info);

    /** The account header: avatar, name, coins, VIP icon and expiry. */
    void setViewByVipType(UserInfo info);
}
