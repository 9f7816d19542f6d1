package com.dallaren.game.fengwo.pxkj.script.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.script.ui.view.inf.IScriptSetCallBack;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseSizeDialog;

/** The settings of the decoded script (its UI layout, or none) with the run button; shown at height y. */
public class ScriptSetDialog extends BaseSizeDialog {
    private static ScriptSetDialog sDialog;
    private final LinearLayout mUi;
    private final int mY;
    private final IScriptSetCallBack mCallBack;

    private ScriptSetDialog(Context context, LinearLayout ui, int y, boolean cancelable, IScriptSetCallBack callBack) {
        super(context, R.style.my_dialog);
        mUi = ui;
        mY = y;
        mCallBack = callBack;
        setCanceledOnTouchOutside(cancelable);
    }

    public static void showDialog(Context context, LinearLayout ui, int y, boolean cancelable, IScriptSetCallBack callBack) {
        dismissDialog();
        sDialog = new ScriptSetDialog(context, ui, y, cancelable, callBack);
        sDialog.show();
    }

    public static void dismissDialog() {
        if (sDialog != null) sDialog.dismiss();
    }

    @Override
    public void dismiss() {
        sDialog = null;
        super.dismiss();
    }

    @Override
    public void initView() {
        setContentView(R.layout.float_script_set);
        if (mUi != null) {
            if (mUi.getParent() != null) ((ViewGroup) mUi.getParent()).removeView(mUi);
            ((FrameLayout) findViewById(R.id.set_ui_fl)).addView(mUi);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.set_run_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ScriptManager.getInstance().runScript();
            }
        });
        findViewById(R.id.set_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    public void cancel() {
        mCallBack.cancel();
        super.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        mCallBack.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setDialogSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.y = mY;
        lp.width = ScreenUtil.dip2px(getContext(), 300);
        getWindow().setAttributes(lp);
    }
}
