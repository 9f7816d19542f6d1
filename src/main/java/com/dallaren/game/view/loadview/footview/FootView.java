package com.dallaren.game.view.loadview.footview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dallaren.game.R;

/** The load-more row under a list: idle, loading, failed (tap to retry) or no more pages. */
public class FootView extends TextView {
    public static final int IDLE = 0, LOADING = 1, FAILED = 2, COMPLETE = 3;
    private int mState;

    public FootView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        setState(IDLE);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        int[] texts = {R.string.foot_more, R.string.loadstate_loading, R.string.foot_failed, R.string.foot_complete};
        setText(texts[state]);
    }
}
