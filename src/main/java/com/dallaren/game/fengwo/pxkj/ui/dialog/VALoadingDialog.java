/*
 * Shows a non-cancellable loading dialog that fills the current screen and is attached to an
 * Activity. Like the other dialogs, it keeps a single static instance that showDialog replaces and
 * dismissDialog clears. The message passed in is stored, but nothing here writes it into the
 * layout.
 */
package com.dallaren.game.fengwo.pxkj.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseDialog;

public class VALoadingDialog extends BaseDialog {


    private static VALoadingDialog dialog;
    private Activity mParentActivity;
    /**
     * Holds the message from the constructor. The empty default is overwritten on every
     * construction, so a null argument leaves it null.
     */
    private String msg = "";

    public VALoadingDialog(Context context, String msg) {
        super(context, R.style.NoTitleDialog);
        this.msg = msg;
        mParentActivity = (Activity) context;
    }



    public static void showDialog(Context context,String msg) {
        if(dialog == null){
            dialog = new VALoadingDialog(context,msg);
        }else{
            dismissDialog();
            dialog = new VALoadingDialog(context,msg);
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public static void dismissDialog() {
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {

        // Skipping dismiss while the activity finishes leaves the window untouched, while
        // dismissDialog still drops the static reference.
        if (mParentActivity != null && !mParentActivity.isFinishing())
            super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置不可取消
        setCancelable(false);
    }

    @Override
    public void init() {
    }


    @Override
    public void initView() {
        setContentView(R.layout.pxkj_dialog_add_vagame_loading_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }


    @Override
    public void initDataBeforView() {
        // The dialog is centred and sized to the full current screen width and height reported by
        // ScreenUtil, so it covers the whole display.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        lp.width = ScreenUtil.getCurrentScreenWidth1(getContext());
        lp.height = ScreenUtil.getCurrentScreenHeight1(getContext());
        getWindow().setAttributes(lp); //此处可重新设置dialog大小
    }

}
