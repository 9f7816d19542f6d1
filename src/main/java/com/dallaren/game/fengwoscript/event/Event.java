package com.dallaren.game.fengwoscript.event;

import com.dallaren.game.vip.bean.VipAdResultInfo;
import com.dallaren.game.wight.base.ui.BaseView;

/** EventBus events of the floating script window. */
public class Event {

    /** The engine moved its control bar. */
    public static class ScriptOnUiUpdateCallBack {
        public float x;
        public int y;

        public ScriptOnUiUpdateCallBack(float x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /** 1 the script started, 2 it stopped. */
    public static class ScriptStatueCallBack {
        public int statue;

        public ScriptStatueCallBack(int statue) {
            this.statue = statue;
        }
    }

    /**
     * A page change in the script window: type 1 goes back (to viewClass when given: with isBack the page is
     * already beneath, else a new one replaces the current when removeCurrent); type 2 shows view.
     */
    public static class ScriptFuncCallBack {
        public int type;
        public BaseView view;
        public String viewClass;
        public boolean isBack, removeCurrent;

        public ScriptFuncCallBack(int type) {
            this.type = type;
        }

        public ScriptFuncCallBack(int type, BaseView view) {
            this.type = type;
            this.view = view;
        }

        public ScriptFuncCallBack(int type, String viewClass, boolean isBack, boolean removeCurrent) {
            this.type = type;
            this.viewClass = viewClass;
            this.isBack = isBack;
            this.removeCurrent = removeCurrent;
        }
    }

    /** The user passed the advanced page; the run permission of the chosen script is checked. */
    public static class CheckRunPerm {
        public VipAdResultInfo info;

        public CheckRunPerm(VipAdResultInfo info) {
            this.info = info;
        }
    }

    /** The cached ads changed. */
    public static class AdUpdate {
    }
}
