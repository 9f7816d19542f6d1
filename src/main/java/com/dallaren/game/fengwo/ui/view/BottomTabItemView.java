package com.dallaren.game.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.preparadata.bean.HomeShortcuts;

/**
 * A bottom tab of the main screen: icon (the preset's Icon, Icon1 while selected), name and a red point.
 * Until the preset comes, the name is the XML android:tag.
 */
public class BottomTabItemView extends LinearLayout {
    private final ImageView mIcon, mRedPoint;
    private final TextView mName;
    private HomeShortcuts mInfo;

    public BottomTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        mIcon = new ImageView(context);
        mIcon.setImageResource(R.drawable.fw_nav_no_root);
        frame.addView(mIcon, new FrameLayout.LayoutParams(size, size));
        mRedPoint = new ImageView(context);
        mRedPoint.setImageResource(R.drawable.fw_ygj_new_wdxx_red);
        mRedPoint.setVisibility(GONE);
        frame.addView(mRedPoint, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.RIGHT));
        addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mName = new TextView(context);
        mName.setText(getTag() == null ? "" : getTag().toString());
        addView(mName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHomeShortcuts(HomeShortcuts info) {
        mInfo = info;
        mName.setText(info.Name);
        setSelected(isSelected());
    }

    public void setRedPoint(boolean show) {
        mRedPoint.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mName.setTextColor(selected ? 0xFFFF7F00 : 0xFF666666);
        if (mInfo != null) {
            GlideManager.glide(getContext(), mIcon, selected ? mInfo.Icon1 : mInfo.Icon, R.drawable.fw_nav_no_root);
        }
    }
}
