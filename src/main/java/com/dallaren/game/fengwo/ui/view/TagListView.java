package com.dallaren.game.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaren.game.R;

/** A row of a game's tags: its feature tags, then its other tags (comma separated), at most max. */
public class TagListView extends LinearLayout {

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(String featuresTags, String appTags, int max) {
        removeAllViews();
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (String tag : (featuresTags + "," + appTags).split("[,，]")) {
            if (getChildCount() == max) {
                break;
            }
            if (tag.trim().isEmpty()) {
                continue;
            }
            TextView v = new TextView(getContext());
            v.setText(tag.trim());
            v.setTextColor(getResources().getColor(R.color.fw_ygj_game_m_item_text_blue));
            v.setPadding(pad, 0, pad, 0);
            addView(v);
        }
    }
}
