package com.dallaren.game.fengwo.adapter;

import android.content.Context;

import com.dallaren.game.fengwo.bean.ScriptDAUItemInfo;

/** The days of the scripts' users: date and users. */
public class DataStatisticsAllDataAdapter extends TextRowsAdapter<ScriptDAUItemInfo> {

    public DataStatisticsAllDataAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence text(ScriptDAUItemInfo item) {
        return item.DateInfo + "    " + item.DAU + "人";
    }
}
