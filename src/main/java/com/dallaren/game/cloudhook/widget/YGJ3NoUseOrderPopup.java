/*
 * A LinearLayout shown when no cloud-hook order can be used. Each of its three constructors runs
 * initView, which inflates the layout into this view and wires two buttons. One button opens the
 * main activity with the IndexListView class name; the other opens the cloud-hook game chooser,
 * tagged with a string saying where it was opened from.
 */
package com.dallaren.game.cloudhook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallaren.game.R;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.view.index.IndexListView;

/**
 * 云挂机 无可用订单提示View
 */
public class YGJ3NoUseOrderPopup extends LinearLayout {

    private int index;

    private static YGJ3NoUseOrderPopup popupView;

    public YGJ3NoUseOrderPopup(Context context) {
        super(context);
        initView(context);
    }

    public YGJ3NoUseOrderPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YGJ3NoUseOrderPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.activity_ygj3_nouse_order, this);
        findViewById(R.id.toSearch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toGunDamMainActivity(v.getContext(), IndexListView.class.getName());
            }
        });
        findViewById(R.id.toChooseGame).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string tells the chooser that it was opened from the cloud-hook
                // invalid-order page.
                IntentUtil.toCloudHookGameChooseActivity(v.getContext(), "来自云挂机失效页面");
            }
        });
    }

}
