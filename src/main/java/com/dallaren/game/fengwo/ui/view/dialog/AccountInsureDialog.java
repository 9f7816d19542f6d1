package com.dallaren.game.fengwo.ui.view.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dallaren.game.R;
import com.dallaren.game.activity.AccountSafe;
import com.dallaren.game.utils.IntentUtil;

/** Account insurance is for VIPs: offers the VIP pay page. */
public class AccountInsureDialog {

    public static void showDialog(final AccountSafe activity) {
        new AlertDialog.Builder(activity).setMessage("账号加保为VIP专享，开通VIP后即可申请")
                .setPositiveButton(R.string.vip_pay_open_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IntentUtil.toVipHomeResultPayActivity(activity, activity.getString(R.string.vip_pay_open_title));
                    }
                }).setNegativeButton("取消", null).show();
    }
}
