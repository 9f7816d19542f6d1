/*
 * Asks the user to confirm deleting an app, showing its icon and a formatted message that includes
 * its name. A single instance is kept in a static field, and showDialog replaces any earlier one.
 * Confirm runs the DelConfirmClickListener and then closes the dialog, while cancel only closes
 * it. The dialog cannot be cancelled, so these two buttons are the only way to close it.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.ui.dialog.CommonDialog;

public class GameDelDialog extends CommonDialog {

    private TextView delConfirmTv;
    private TextView delCancleTv;
    private DelConfirmClickListener mConfirmClickListener;
    private Activity mParentActivity;
    private ImageView idGameIcon;
    private TextView idDelMsg;
    private AppData appData;
    private static GameDelDialog dialog;

    public GameDelDialog(Context context, DelConfirmClickListener listener, AppData appData) {
        super(context, R.style.NoTitleDialog);
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException here.
        mParentActivity = (Activity) context;
        mConfirmClickListener = listener;
        this.appData = appData;
    }

    /**
     * The earlier instance is dismissed and dropped before the new one is built, so a pending
     * confirm listener from a previous call never fires.
     */
    public static void showDialog(Context context, DelConfirmClickListener listener, AppData appData){
        if(dialog == null){
            dialog = new GameDelDialog(context, listener, appData);
        }else{
            dismissDialog();
            dialog = new GameDelDialog(context, listener, appData);
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public static void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {

        // When the parent activity is finishing, the window is not dismissed. dismissDialog still
        // clears the static field in that case.
        if (mParentActivity != null && !mParentActivity.isFinishing())
            super.dismiss();
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置不可取消
        setCancelable(false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.pxkj_dialog_game_del_layout);
        delConfirmTv = (TextView) findViewById(R.id.id_confirm);
        delCancleTv = (TextView) findViewById(R.id.id_cancle);
        idGameIcon = (ImageView) findViewById(R.id.id_game_icon);
        idDelMsg = (TextView) findViewById(R.id.id_del_msg);
    }

    @Override
    public void initData() {
        // Icon and name come from the AppData given at construction. The message is built from the
        // del_msg string resource with the app name as its argument.
        idGameIcon.setImageDrawable(appData.getIcon());
        idDelMsg.setText(BaseApplication.getInstance().getString(R.string.del_msg, appData.getName()));
    }

    @Override
    public void initListener() {
        delCancleTv.setOnClickListener(v -> dismissDialog());

        // The listener runs before the dialog closes, and a null listener only skips that step.
        delConfirmTv.setOnClickListener(v -> {
            if(mConfirmClickListener != null){
                mConfirmClickListener.confirmClick();
            }
            dismissDialog();
        });
    }

    public void setmConfirmClickListener(DelConfirmClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
    }

    public interface DelConfirmClickListener {
        void confirmClick();
    }

}
