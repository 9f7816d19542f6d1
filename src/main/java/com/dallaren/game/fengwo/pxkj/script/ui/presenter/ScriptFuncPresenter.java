package com.dallaren.game.fengwo.pxkj.script.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.dallaren.game.fengwo.pxkj.script.ui.view.ScriptInfoView;
import com.dallaren.game.fengwoscript.ui.ScriptListView;
import com.dallaren.game.fengwo.pxkj.script.ui.view.inf.IScriptFuncView;
import com.dallaren.game.wight.base.ui.BaseView;

import java.util.Stack;

/**
 * 脚本发是功能Presenter
 */
public class ScriptFuncPresenter {
    /**
     * application内
     */
    public static final String MESSAGE_FLOAT_SCRIPT = "0x1_float_script";
    /**
     * 脚本浮动窗口的广播
     * intent{key:值}
     */
    public static final String MESSAGE_FLOAT_SCRIPT_KEY = "0x1_key_float_script_type";

    /**
     * 脚本列表
     */
    public static final int MESSAGE_SCRIPT_LIST = 1;
    /**
     * 脚本具体介绍
     */
    public static final int MESSAGE_SCRIPT_INFO = MESSAGE_SCRIPT_LIST + 1;
    /**
     * 脚本执行完成
     */
    public static final int MESSAGE_SCRIPT_OVER = MESSAGE_SCRIPT_INFO + 1;
    private IScriptFuncView mView;
    /**
     * Static, so the page stack outlives this presenter. show() restores the top page instead of
     * building a new list.
     */
    private static Stack<BaseView> mViews = new Stack<>();

    public ScriptFuncPresenter(IScriptFuncView view) {
        mView = view;
    }

    /**
     * Each show() registers the receiver, so it must be paired with destory().
     */
    public void show() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_FLOAT_SCRIPT);
        LocalBroadcastManager.getInstance(mView.myContext()).registerReceiver(mScriptListReceiver, filter);
        if (mViews.isEmpty()) {
            addView(new ScriptListView(mView.myContext()));
        } else {
            mView.setContent(mViews.peek());
        }
    }

    /**
     * Pushes without displaying. The page appears only when a later show() or back() peeks it.
     */
    public static void addViewForNotSet(BaseView view) {
        if (view != null) {
            mViews.push(view);
        }
    }

    public void addView(BaseView view) {
        if (view != null) {
            mViews.push(view);
            mView.setContent(view);
        }
    }

    /** True while the script window holds pages for the current game (until clearStack). */
    public static boolean isRun() {
        return !mViews.isEmpty();
    }

    public static void clearStack() {
        if (mViews != null && !mViews.isEmpty()) {
            mViews.clear();
        }
    }

    /**
     * With one page or none left, back dismisses the window instead of popping, so the bottom page
     * stays for the next show().
     */
    public void back() {
        if (mViews.size() <= 1) {
            mView.mydismiss();
        } else {
            mViews.pop();//当前值出来
            if (!mViews.isEmpty()) {
                BaseView view = mViews.peek();
                mView.setContent(view);
            }
        }
    }

    public void destory() {
        LocalBroadcastManager.getInstance(mView.myContext()).unregisterReceiver(mScriptListReceiver);
    }

    private BroadcastReceiver mScriptListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(ScriptInfoViewPresenter.class.getSimpleName(), "onReceive:mScriptListReceiver");
            // A missing key reads as -1 and is ignored.
            int key = intent.getIntExtra(ScriptFuncPresenter.MESSAGE_FLOAT_SCRIPT_KEY, -1);
            switch (key) {
                case MESSAGE_SCRIPT_INFO:
                    addView(new ScriptInfoView(mView.myContext()));
                    break;
                case MESSAGE_SCRIPT_LIST:
                    back();
                    break;
                default:
                    break;

            }
        }
    };

}
