package com.dallaren.game.fengwo.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.event.IndexListViewEvent;

import de.greenrobot.event.EventBus;

/** Under the first leveling games: "show all" / "show less". */
public class LevelingGamesFooterView extends TextView implements View.OnClickListener {
    private boolean mOpen;

    public LevelingGamesFooterView(Context context) {
        super(context);
        int p = ScreenUtil.dip2px(context, 10);
        setPadding(p, p, p, p);
        setGravity(Gravity.CENTER);
        setText(R.string.leveling_more);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mOpen = !mOpen;
        setText(mOpen ? R.string.leveling_less : R.string.leveling_more);
        EventBus.getDefault().post(new IndexListViewEvent.HideOrOpenLevelingGameEvent(mOpen));
    }
}
