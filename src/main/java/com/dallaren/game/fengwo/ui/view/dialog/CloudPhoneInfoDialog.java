/*
 * Shows a non-cancelable pop-up whose content comes from a PopBox. PopType 1 to 4 picks one of
 * four panels in a single layout, and PopInfo is used either as a background image URL or as tip
 * text. Instances pass through one static slot: showDialog creates an instance only when the slot
 * is empty, and dismissDialog dismisses it and empties the slot. initView finds the views and
 * picks the panel, and initListener wires the buttons. The buttons open the RuntoPay or RuntoYun
 * targets, log click events, and report close and start-game clicks through OnCloudPhoneListener.
 */
package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.respone.PopBox;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;

public class CloudPhoneInfoDialog extends CommonDialog {


    /**
     * The single shared instance used by showDialog and dismissDialog; null means no dialog is
     * held.
     */
    private static CloudPhoneInfoDialog dialog;

    private ImageView closeBtn;
    private ImageView bgImg;
    private TextView addCloudPhone;
    private TextView gameManager;
    private TextView startGame;
    private TextView priceTV;
    private View openCloudPhone2;
    private TextView popInfoTips;

    private CloudPhoneInfoDialog.OnCloudPhoneListener onCloudPhoneListener;
    private View openCloudPhone;

    private PopBox popBox;

    private View viewCloudPhone;
    private View viewCountTime;
    private View viewRunning;

    private View viewrecharge;

    public CloudPhoneInfoDialog(Context context,PopBox popBox,CloudPhoneInfoDialog.OnCloudPhoneListener onCloudPhoneListener) {
        super(context, R.style.NoTitleDialog);
        this.popBox = popBox;
        this.onCloudPhoneListener = onCloudPhoneListener;
    }

    /**
     * Only the first call builds a dialog. While the slot is filled, later calls show that same
     * instance again with the PopBox and listener it was built with, until dismissDialog empties
     * the slot.
     */
    public static void showDialog(Context context,PopBox popBox,CloudPhoneInfoDialog.OnCloudPhoneListener onCloudPhoneListener){
        if (dialog == null) {
            dialog = new CloudPhoneInfoDialog(context,popBox, onCloudPhoneListener);
        }
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_cloud_phone_view);

        this.closeBtn = findViewById(R.id.fw_vs_guide_close);
        this.bgImg = findViewById(R.id.bgImg);
        this.openCloudPhone = findViewById(R.id.openCloudPhone);
        this.openCloudPhone2 = findViewById(R.id.openCloudPhone2);
        this.addCloudPhone = findViewById(R.id.addCloudPhone);
        this.gameManager = findViewById(R.id.gameManager);
        this.startGame = findViewById(R.id.startGame);
        this.priceTV = findViewById(R.id.priceTV);
        this.popInfoTips = findViewById(R.id.fw_ygj_device_time_text);
        this.viewCloudPhone = findViewById(R.id.viewCloudPhone);
        this.viewCountTime = findViewById(R.id.viewCountTime);
        this.viewRunning = findViewById(R.id.viewRunning);
        this.viewrecharge = findViewById(R.id.viewrecharge);
        this.mToTecharge = findViewById(R.id.torecharge);
        // The back key and touches outside are ignored, so from within the dialog only the close
        // and recharge buttons dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // PopType picks the panel. For example, PopType 3 shows viewCountTime and puts PopInfo
        // into popInfoTips. A value outside 1 to 4 changes no visibility, so every panel keeps its
        // layout default.
        if (popBox.PopType == 1) {

            showCloudPhoneView();

            // For PopType 1, PopInfo is treated as an image URL loaded into bgImg, with
            // fw_ygj_privilege_info as the fallback drawable.
            String imgUrl = popBox.PopInfo;
            GlideManager.glide(bgImg.getContext(), bgImg,imgUrl,R.drawable.fw_ygj_privilege_info);
        } else if (popBox.PopType == 2) {

            showRunningView();
        } else if (popBox.PopType == 3) {

            showCountTimeView();
            popInfoTips.setText(popBox.PopInfo);
        }
        else if (popBox.PopType == 4) {

            showrechargeView();
        }
    }

    /**
     * Each of the four show methods makes exactly one panel VISIBLE and sets the other three to
     * GONE.
     */
    public void showCloudPhoneView() {
        viewCloudPhone.setVisibility(View.VISIBLE);
        viewCountTime.setVisibility(View.GONE);
        viewRunning.setVisibility(View.GONE);
        viewrecharge.setVisibility(View.GONE);
    }

    public void showCountTimeView() {
        viewCloudPhone.setVisibility(View.GONE);
        viewCountTime.setVisibility(View.VISIBLE);
        viewRunning.setVisibility(View.GONE);
        viewrecharge.setVisibility(View.GONE);
    }

    public void showRunningView() {
        viewCloudPhone.setVisibility(View.GONE);
        viewCountTime.setVisibility(View.GONE);
        viewRunning.setVisibility(View.VISIBLE);
        viewrecharge.setVisibility(View.GONE);
    }

    public void showrechargeView() {
        viewCloudPhone.setVisibility(View.GONE);
        viewCountTime.setVisibility(View.GONE);
        viewRunning.setVisibility(View.GONE);
        viewrecharge.setVisibility(View.VISIBLE);
    }

    private TextView mToTecharge;
    @Override
    public void initData() {
    }

    /**
     * Clearing the slot after dismissing is what lets the next showDialog build a new instance
     * with a new PopBox.
     */
    public static void dismissDialog(){

        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Every listener here is set on a view found in initView, so initView has to run first.
     */
    @Override
    public void initListener() {
        mToTecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page is opened before the dialog is dismissed. The dismissal is done
                // through dismissDialog, so the static slot is also emptied.
                IntentUtil.toSimpleWebViewActivity(view.getContext(),popBox.RuntoPay,"充值");
                dismissDialog();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the click before notifying the listener. The listener is optional and
                // skipped when null, while dismissal happens either way.
                CollectDataManager.getInstance().onEvent(v.getContext(), "", "关闭按钮", "6003");
                if (onCloudPhoneListener != null) {
                    onCloudPhoneListener.onClose(v);
                }
                dismissDialog();
            }
        });
        // Unlike close and recharge, start game only logs and notifies; the dialog stays open.
        startGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CollectDataManager.getInstance().onEvent(v.getContext(), "", "开始挂机", "6002");
                if (onCloudPhoneListener != null) {
                    onCloudPhoneListener.onStartGame(v);
                }
            }
        });

        // Shared by gameManager and openCloudPhone2. It builds an AdBaseInfo that carries
        // popBox.RuntoYun as CommandArgs and hands it to AdOnClick with mode 3, without dismissing
        // the dialog.
        View.OnClickListener gameManagerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBaseInfo adInfoItem = new AdBaseInfo();
                adInfoItem.Command = "BYSB";
                adInfoItem.Title = "我的云手机";
                adInfoItem.CommandArgs = popBox.RuntoYun;
                adInfoItem.From = "我的云挂机页";
                new AdOnClick().adonClick(v.getContext(), adInfoItem, 3);

            }
        };
        gameManager.setOnClickListener(gameManagerListener);
        openCloudPhone2.setOnClickListener(gameManagerListener);

        // Shared by addCloudPhone and openCloudPhone. It opens the RuntoPay page and leaves the
        // dialog showing.
        View.OnClickListener openCloudPhoneListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toSimpleWebViewActivity(v.getContext(),popBox.RuntoPay,"会员中心");
            }
        };
        addCloudPhone.setOnClickListener(openCloudPhoneListener);
        openCloudPhone.setOnClickListener(openCloudPhoneListener);
    }



    /**
     * Callbacks for the close and start-game buttons. Each one gets the clicked view.
     */
    public interface OnCloudPhoneListener {
        void onClose(View v);
        void onStartGame(View v);
    }
}
