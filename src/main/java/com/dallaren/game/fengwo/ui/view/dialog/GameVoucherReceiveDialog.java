/*
 * Shows the result of claiming a game voucher. The type code picks one of five layouts: not
 * downloaded, vouchers run out, success, not a VIP, or already claimed. resultMsg is shown as the
 * failure reason or as the voucher code. The type drives both initView and initListener: success
 * adds a copy button and not-VIP adds an open-VIP button. Every click, and detaching from the
 * window, goes through dismissDialog, which clears the one static instance.
 */
package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.Util;

public class GameVoucherReceiveDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Result codes passed as type. They select the layout in initView and the extra buttons in
     * initListener.
     */
    public static final int RECEIVE_FAILED_NOT_DOWNLOAD = 1;
    public static final int RECEIVE_FAILED_VOUCHER_FINISH = 2;
    public static final int RECEIVE_SUCCESS = 3;
    public static final int RECEIVE_FAILED_NOT_VIP = 4;
    public static final int RECEIVE_ALREADY_RECEIVED = 5;

    private String resultMsg;

    private int type;

    private TextView tvCode;
    private TextView tvFailedReason;


    public GameVoucherReceiveDialog(Context context, int type, String resultMsg) {
        super(context, R.style.NoTitleDialog);
        this.type = type;
        this.resultMsg = resultMsg;
    }

    private static GameVoucherReceiveDialog dialog;

    /**
     * voucherCode is stored as resultMsg. While an instance is held, later calls show it again
     * with its first type and message.
     */
    public static void showDialog(Context context, int type, String voucherCode) {
        if (dialog == null) {
            dialog = new GameVoucherReceiveDialog(context,type, voucherCode);
        }
        dialog.show();
    }


    public static void dismissDialog(){

        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Clearing the slot when the window detaches means the next showDialog builds a new instance,
     * however the dialog was closed. On an explicit dismissDialog this runs a second time and
     * finds the slot already empty.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissDialog();
    }

    @Override
    public void initView() {

        // type must be one of the five constants, because setContentView is only called in these
        // cases.
        switch (type){

            case RECEIVE_FAILED_NOT_DOWNLOAD:
                setContentView(R.layout.game_voucher_recive_failed_not_download_dialog);
                break;
            case RECEIVE_FAILED_VOUCHER_FINISH:
                setContentView(R.layout.game_voucher_recive_failed_voucher_finish_dialog);
                tvFailedReason = findViewById(R.id.gameVoucherReceiveFailedReason);
                // An empty message leaves the layout's own text in place.
                if (!TextUtils.isEmpty(resultMsg)){
                    tvFailedReason.setText(resultMsg);
                }
                break;
            case RECEIVE_SUCCESS:
                setContentView(R.layout.game_voucher_recive_success_dialog);
                tvCode = findViewById(R.id.gameVoucherReceiveCode);
                // On success the message is the voucher code, and this view is also where the copy
                // button reads it back.
                tvCode.setText(resultMsg);
                break;
            case RECEIVE_FAILED_NOT_VIP:
                setContentView(R.layout.game_voucher_recive_failed_not_vip_dialog);
                break;
            case RECEIVE_ALREADY_RECEIVED:
                setContentView(R.layout.game_voucher_recive_failed_received_dialog);
                break;
        }

    }

    @Override
    public void initData() {



    }

    @Override
    public void initListener() {

        switch (type){
            case RECEIVE_FAILED_NOT_DOWNLOAD:
                break;
            case RECEIVE_FAILED_VOUCHER_FINISH:
                break;
            case RECEIVE_SUCCESS:
                findViewById(R.id.gameVoucherReceiveCopy).setOnClickListener(this);
                break;
            case RECEIVE_FAILED_NOT_VIP:
                findViewById(R.id.gameVoucherReceiveOpenVip).setOnClickListener(this);
                break;
        }

        // Set for every type, so each of the five layouts has to contain
        // gameVoucherReceiveConfirm.
        findViewById(R.id.gameVoucherReceiveConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.gameVoucherReceiveConfirm:
                dismissDialog();
                break;
            case R.id.gameVoucherReceiveOpenVip:
                // Sets IntentUtil's flag to false before going to the VIP payment screen, after
                // logging the click.
                IntentUtil.mLoginSuccessIsToIndexView = false;
                CollectDataManager.getInstance().onEvent(getContext(), "-1", "-1", "1053");
                IntentUtil.toVipHomeResultPayActivity(getContext(), getContext().getResources().getString(R.string.vip_pay_open_title));
                break;
            case R.id.gameVoucherReceiveCopy:
                // Copies the code exactly as shown in tvCode, which is the resultMsg set for
                // RECEIVE_SUCCESS.
                Util.copyVoucherCodeToClipboard(tvCode.getText().toString());
                break;
        }
        // Every click closes the dialog, including the VIP and copy buttons. For confirm this runs
        // a second time and finds nothing to dismiss.
        dismissDialog();

    }
}
