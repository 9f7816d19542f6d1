package com.dallaren.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Horizontal progress bar of a download (use the horizontal progress bar style). */
public class UpdateProgress extends ProgressBar {
    public UpdateProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
