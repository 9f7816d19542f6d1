/*
 * Shows a bottom-anchored, full-width dialog with a text field and a submit button. Submit hands
 * the typed key to a SweepCodePresenter. One static instance is kept; the dismiss override clears
 * it, so any dismissal frees the slot for the next showDialog.
 */
package com.dallaren.game.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.presenter.SweepCodePresenter;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseDialog;

/**
 * 类描述：扫码
 */
public class SweepCodeDialog extends BaseDialog implements View.OnClickListener {


    /**
     * The current instance; it is non-null only between showDialog and dismiss.
     */
    private static SweepCodeDialog mDialog;



    private EditText mFateCodeKeyEt;
    private TextView mFateCodeSubmitTv;

    private SweepCodePresenter mP;

    public SweepCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Sets the presenter that onClick sends the key to. The theme constructor leaves it unset.
     */
    public SweepCodeDialog(Context context, SweepCodePresenter p) {
        super(context);
        this.mP = p;
    }



    public static boolean isShow(){

        return mDialog != null && mDialog.isShowing();

    }

    /**
     * 显示扫码Dialog
     * @param context
     * @param p
     */
    public static void showDialog(Context context, SweepCodePresenter p){
        // Does nothing while an instance exists, so a second call neither rebuilds the dialog nor
        // brings it back into view.
        if (mDialog == null){
            mDialog = new SweepCodeDialog(context,p);
            mDialog.show();
        }

    }



    /**
     * 关闭扫码Dialog
     */
    public static void dismissDialog(){

        if (mDialog != null){
            mDialog.dismiss();
        }


    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing the static reference here, rather than in dismissDialog, also covers dismissals
        // that do not go through dismissDialog.
        mDialog = null;
    }

    @Override
    public void initView() {
        setContentView(R.layout.fw_sweep_code_dialog);
        mFateCodeKeyEt = findViewById(R.id.weep_code_key_et);
        mFateCodeSubmitTv = findViewById(R.id.weep_code_submit_tv);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
      mFateCodeSubmitTv.setOnClickListener(this);
    }

    @Override
    public void init() {


    }

    @Override
    public void onClick(View v) {
        try {
            // Passes the field's text as it is, possibly empty, to the presenter. Any exception
            // from reading it or from inputKey is printed and the dialog stays open.
            if (v.getId() == mFateCodeSubmitTv.getId()){
                String key = mFateCodeKeyEt.getText().toString();
                mP.inputKey(key);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void initDataBeforView() {
        // Anchors the window to the bottom, removes the decor view's padding, and sets the width
        // to MATCH_PARENT so the sheet spans the screen edge to edge, with height following its
        // content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0,0,0,0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

    }


}
