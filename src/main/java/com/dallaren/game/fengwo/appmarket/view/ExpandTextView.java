package com.dallaren.game.fengwo.appmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A text shown in 3 lines; a tap shows all of it, another folds it again. */
public class ExpandTextView extends TextView implements View.OnClickListener {
    private static final int FOLDED_LINES = 3;
    private boolean mExpanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setData(String text) {
        setText(text);
        mExpanded = false;
        setMaxLines(FOLDED_LINES);
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        setMaxLines(mExpanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
