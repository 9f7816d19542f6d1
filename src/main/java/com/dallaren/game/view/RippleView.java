package com.dallaren.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Clickable container that tells its OnRippleCompleteListener when a click has completed. */
public class RippleView extends RelativeLayout {
    private OnRippleCompleteListener mListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mListener = listener;
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mListener != null) mListener.onComplete(this);
        return handled;
    }

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }
}
