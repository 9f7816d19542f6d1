package com.dallaren.game.fengwo.appmarket.view.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallaren.game.fengwo.appmarket.adapter.ChooseFilterAdapter;
import com.dallaren.game.inf.OnRecyclerViewItemClickListener;

import java.util.Arrays;

/** The filter list dropped below a bar; one at a time. */
public class ChooseFilterPopupView extends PopupWindow {
    private static ChooseFilterPopupView sPopup;

    private ChooseFilterPopupView(View content) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Shows the filters below anchor; a tap gives the listener the filter and its index. */
    public static void showPopup(View anchor, String[] filters, OnRecyclerViewItemClickListener listener) {
        dismissPopup();
        RecyclerView list = new RecyclerView(anchor.getContext());
        list.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        ChooseFilterAdapter adapter = new ChooseFilterAdapter(anchor.getContext(), listener);
        adapter.addData(Arrays.asList(filters));
        list.setAdapter(adapter);
        sPopup = new ChooseFilterPopupView(list);
        sPopup.showAsDropDown(anchor);
    }

    public static void dismissPopup() {
        if (sPopup != null) {
            sPopup.dismiss();
            sPopup = null;
        }
    }
}
