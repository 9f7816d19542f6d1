/*
 * Warns a logged-in user that their VIP is about to expire and offers renewal. The warning text
 * from LoginResultInfo is split into a title and a body. One static instance is kept: closing
 * dismisses it, and renewal dismisses it and then opens the VIP payment screen.
 */
package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.model.LoginResultInfo;
import com.dallaren.game.utils.IntentUtil;

public class VipRenewalDialog extends CommonDialog implements View.OnClickListener {

    private static VipRenewalDialog dialog;

    private TextView tvContent;

    private TextView tvTitle;
    private LoginResultInfo info;



    public VipRenewalDialog(Context content, LoginResultInfo info) {
        super(content, R.style.NoTitleDialog);

        this.info = info;
    }

    /**
     * True only while a held instance is on screen.
     */
    public static boolean isShow(){

        return dialog != null && dialog.isShowing();
    }

    /**
     * An instance already on screen keeps the LoginResultInfo it was first built with.
     */
    public static void showDialog(Context context,LoginResultInfo info){
        if (dialog == null || !dialog.isShowing()) {
            dialog = new VipRenewalDialog(context,info);
        }
        dialog.show();
    }

    /**
     * Clears the slot so that the next showDialog builds a new dialog with fresh info.
     */
    public static void dismissDialog(){

        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.fw_vip_renewal_tip_dialog_layout);
        tvTitle = findViewById(R.id.fw_new_vip_time);
        tvContent = findViewById(R.id.fw_new_vip_money);

    }

    @Override
    public void initData() {

        // VIPExpireWarn must contain "<br/>", because both halves are read. For example, "A<br/>B"
        // gives title "A" and content "B"; any text after a second "<br/>" is not shown.
        String[] msg = info.VIPExpireWarn.split("<br/>");
        tvTitle.setText(msg[0]);
        tvContent.setText(msg[1]);
    }

    @Override
    public void initListener() {

        findViewById(R.id.fw_new_vip_close).setOnClickListener(this);
        findViewById(R.id.fw_new_vip_renewal_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.fw_new_vip_close:
                dismissDialog();
                break;
            case R.id.fw_new_vip_renewal_btn:
                // The dialog is dismissed first, then the renewal screen opens through
                // getContext(), which the dismissed dialog still holds.
                dismissDialog();
                IntentUtil.toVipHomeResultPayActivity(getContext(), BaseApplication.getInstance().getString(R.string.renew_vip));
                break;
        }
    }
}
