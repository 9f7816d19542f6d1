package com.dallaren.game.fengwo.adapter;

import android.content.Context;

/** The installed games the app supports, sorted by letter: the same list as the assistant library's. */
public class MatchingLocalGameAdapter extends AssistantItemAdapter {
    public MatchingLocalGameAdapter(Context context) {
        super(context);
    }
}
