package com.dallaren.game.fengwo.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.LevelingGameInfo;

/** Topic header row that offers the topic's auto-play ("leveling") order. */
public class TopicLevelingView extends TextView {

    public TopicLevelingView(Context context, LevelingGameInfo info) {
        super(context);
        int p = ScreenUtil.dip2px(context, 12);
        setPadding(p, p, p, p);
        setData(info);
    }

    public void setData(LevelingGameInfo info) {
        setText(getContext().getString(R.string.topic_leveling_entry, info.AutoPlayGameName));
    }
}
