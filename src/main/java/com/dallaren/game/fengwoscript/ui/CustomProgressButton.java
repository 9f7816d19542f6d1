package com.dallaren.game.fengwoscript.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The label laid over the advanced-edition download progress bar. */
public class CustomProgressButton extends TextView {
    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
