package com.dallaren.game.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.TopicsInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;

/** An activity topic of the feed: its page, opened in the web page screen. */
public class SummerWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopicsInfo info = (TopicsInfo) getIntent().getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        AdResultInfoItem item = new AdResultInfoItem();
        item.setAdName(info.getSTitle());
        item.setAdUrl(info.getUrl());
        item.From = info.From;
        IntentUtil.toTemporary(this, item, info.getFromWhere());
        finish();
    }
}
