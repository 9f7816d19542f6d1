package com.dallaren.game.view;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaren.game.R;

/** Puts the app's title bar (back, title, optional right button) on an activity's ActionBar. */
public class ActionBarFactory {

    /** Title bar with a back button and a right button (no text) that runs right. */
    public void initActionbarForSumAct(Activity activity, String title, View.OnClickListener back, View.OnClickListener right) {
        setRight(init(activity, title, back, null), "", right);
    }

    /** rightIcon is passed null by every caller. */
    public void initActionbarForSumAct_3(Activity activity, String title, String rightText, Object rightIcon,
                                         View.OnClickListener back, View.OnClickListener right) {
        setRight(init(activity, title, back, null), rightText, right);
    }

    public void initActionbarForSumAct_4(Activity activity, String title, String rightText, Object rightIcon,
                                         View.OnClickListener back, View.OnClickListener right, String bgColor) {
        setRight(init(activity, title, back, bgColor), rightText, right);
    }

    /** back null: the back button finishes the activity. */
    public void initActionbarForUnRight(Activity activity, String title, View.OnClickListener back) {
        init(activity, title, back, null);
    }

    public void initActionbarForUnRight(final Activity activity, RippleView.OnRippleCompleteListener back, String title, Object unused) {
        View v = init(activity, title, null, null);
        if (v != null && back != null) {
            RippleView rv = (RippleView) v.findViewById(R.id.ab_back_rv);
            rv.setOnClickListener(null);
            rv.setOnRippleCompleteListener(back);
        }
    }

    private View init(final Activity activity, String title, View.OnClickListener back, String bgColor) {
        ActionBar bar = activity.getActionBar();
        if (bar == null) return null;
        View v = LayoutInflater.from(activity).inflate(R.layout.actionbar_common, null);
        ((TextView) v.findViewById(R.id.actionbar_header_name_tv)).setText(title);
        if (bgColor != null) v.setBackgroundColor(Color.parseColor(bgColor));
        v.findViewById(R.id.ab_back_rv).setOnClickListener(back != null ? back : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(v, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.show();
        return v;
    }

    private void setRight(View v, String text, View.OnClickListener right) {
        if (v == null) return;
        TextView tv = (TextView) v.findViewById(R.id.actionbar_header_right_btn1);
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
        tv.setOnClickListener(right);
    }
}
