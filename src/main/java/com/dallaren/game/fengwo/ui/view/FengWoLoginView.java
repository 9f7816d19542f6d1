package com.dallaren.game.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The "FengWo account registration" button of the register screen. */
public class FengWoLoginView extends TextView {
    public FengWoLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFwLoginBtnClick(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
