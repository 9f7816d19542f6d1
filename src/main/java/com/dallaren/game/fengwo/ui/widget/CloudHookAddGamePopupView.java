package com.dallaren.game.fengwo.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallaren.game.fengwo.ui.view.cloudhook.CloudHookAddGameView;

/** The game list over the order page, to hook another game; a tap hands the game to the caller. */
public class CloudHookAddGamePopupView {
    private static PopupWindow pop;

    public static void show(Context context, CloudHookAddGameView.CloudHookAddItemClickInf clickInf, int curIndex) {
        closePop();
        pop = new PopupWindow(new CloudHookAddGameView(context, clickInf), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static void closePop() {
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
    }
}
