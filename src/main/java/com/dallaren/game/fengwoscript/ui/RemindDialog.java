package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.view.View;

import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.presenter.RemindUtil;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.fengwoscript.ui.pop.FreeRootBindPhoneView;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseDialog;

import de.greenrobot.event.EventBus;

/** Reminds a temporary account to bind a phone before its script runs: bind now, or run without. */
public class RemindDialog extends BaseDialog implements View.OnClickListener {

    public RemindDialog(Context context) {
        super(context, R.style.my_dialog);
    }

    public static void showDialog(Context context) {
        new RemindDialog(context).show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_remind);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.remind_bind_btn).setOnClickListener(this);
        findViewById(R.id.remind_later_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        RemindUtil.setCheckPhone(true);
        if (v.getId() == R.id.remind_bind_btn) {
            ScriptFuncDialog.showDialog(getContext());
            EventBus.getDefault().post(new Event.ScriptFuncCallBack(2, new FreeRootBindPhoneView(getContext(), (String) null)));
        } else {
            ScriptManager.getInstance().runScript();
        }
    }
}
