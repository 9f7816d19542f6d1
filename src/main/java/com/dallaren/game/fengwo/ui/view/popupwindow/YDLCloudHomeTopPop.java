package com.dallaren.game.fengwo.ui.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallaren.game.fengwo.ui.view.cloudhook.YDLCloudOrderListView;

/** Drops down from the order page's title: the user's orders by hook type, to switch to another. */
public class YDLCloudHomeTopPop extends PopupWindow {

    /** curIndex: the order page's tab. */
    public YDLCloudHomeTopPop(Context context, int curIndex) {
        super(context);
        setContentView(new YDLCloudOrderListView(context, this));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }
}
