package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.script.ui.presenter.ScriptFuncPresenter;
import com.dallaren.game.fengwo.pxkj.script.ui.view.inf.IScriptFuncView;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.wight.base.ui.BaseView;
import com.dallaren.game.wight.base.ui.dialog.floatview.BaseSizeDialog;

import de.greenrobot.event.EventBus;

/** The floating script window: shows the top page of ScriptFuncPresenter and turns page events into page changes. */
public class ScriptFuncDialog extends BaseSizeDialog implements IScriptFuncView {
    private static ScriptFuncDialog sDialog;
    private ScriptFuncPresenter mPresenter;

    public ScriptFuncDialog(Context context) {
        super(context, R.style.my_dialog);
    }

    public static void showDialog(Context context) {
        if (sDialog == null) {
            sDialog = new ScriptFuncDialog(context);
            sDialog.show();
        }
    }

    public static void dismissDialog() {
        if (sDialog != null) sDialog.dismiss();
    }

    @Override
    public void dismiss() {
        sDialog = null;
        if (mPresenter != null) mPresenter.destory();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPresenter = new ScriptFuncPresenter(this);
        mPresenter.show();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setDialogSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtil.dip2px(getContext(), 320);
        lp.height = ScreenUtil.dip2px(getContext(), 420);
        getWindow().setAttributes(lp);
    }

    public void onEventMainThread(Event.ScriptFuncCallBack e) {
        if (e.type == 2) {
            mPresenter.addView(e.view);
        } else if (e.viewClass == null) {
            mPresenter.back();
        } else {
            if (e.removeCurrent) mPresenter.back();
            if (!e.isBack) {
                try {
                    mPresenter.addView((BaseView) Class.forName(e.viewClass).getConstructor(Context.class).newInstance(getContext()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public Context myContext() {
        return getContext();
    }

    @Override
    public void setContent(BaseView view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        setContentView(view);
    }

    @Override
    public void mydismiss() {
        dismiss();
    }
}
