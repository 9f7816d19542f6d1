package com.dallaren.game.fengwoscript.ui.help;

import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.event.Event;

import de.greenrobot.event.EventBus;

/** The top bar of a FAQ-like page: back, a title and a right-hand button. */
public class ScriptTopRaqViewHelp {
    private final View mBar;

    public ScriptTopRaqViewHelp(View bar) {
        mBar = bar;
        bar.findViewById(R.id.pop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
            }
        });
    }

    public void setData(String title, String right, View.OnClickListener l) {
        ((TextView) mBar.findViewById(R.id.pop_title)).setText(title);
        TextView r = (TextView) mBar.findViewById(R.id.pop_feedback);
        r.setText(right);
        r.setOnClickListener(l);
    }
}
