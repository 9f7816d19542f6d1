package com.dallaren.game.fengwo.ui.widget.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.fengwo.bean.TouTiao;
import com.dallaren.game.tools.ad.AdOnClick;

import java.util.List;

/** The home headlines: one line each; a tap opens the headline. */
public class HomeHeadlinesLayout extends LinearLayout {

    public HomeHeadlinesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTouTiaoData(List<TouTiao> list) {
        removeAllViews();
        if (list == null) return;
        int p = ScreenUtil.dip2px(getContext(), 6);
        for (final TouTiao t : list) {
            TextView tv = new TextView(getContext());
            tv.setPadding(p, p, p, p);
            tv.setText(t.Title);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    t.From = "首页头条";
                    new AdOnClick().adonClick(getContext(), t, 3);
                }
            });
            addView(tv);
        }
    }
}
