package com.dallaren.game.fengwo.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.fengwo.bean.AssistantLibItemInfo;
import com.dallaren.game.utils.IntentUtil;

import java.util.List;

/** Header of the assistant library: the recommended topics in a row; a tap opens the topic. */
public class AssistantLibHeadView extends HorizontalScrollView {
    private final LinearLayout mRow;

    public AssistantLibHeadView(Context context) {
        super(context);
        setClickable(true);
        mRow = new LinearLayout(context);
        addView(mRow);
    }

    public void updateAdapter(List<AssistantLibItemInfo> topics) {
        mRow.removeAllViews();
        int p = ScreenUtil.dip2px(getContext(), 12);
        for (final AssistantLibItemInfo t : topics) {
            TextView tv = new TextView(getContext());
            tv.setPadding(p, p, p, p);
            tv.setText(t.getTopicName());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.toSearchForTopicResultActivity(getContext(), t.getTopicID(), 2);
                }
            });
            mRow.addView(tv);
        }
    }
}
