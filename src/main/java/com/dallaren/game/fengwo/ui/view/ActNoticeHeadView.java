package com.dallaren.game.fengwo.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;

/** Header of the hot activities list. */
public class ActNoticeHeadView extends TextView {

    public ActNoticeHeadView(Context context) {
        super(context);
    }

    public void init() {
        int p = ScreenUtil.dip2px(getContext(), 12);
        setPadding(p, p, p, p);
        setText(R.string.hot_act_notice);
    }
}
