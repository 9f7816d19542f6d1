package com.dallaren.game.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;

/** Header row that leads to the cloud hook of a game; the caller sets the click. */
public class CloudHookEntryView extends TextView {

    /** isHome: placed on the home page (false on a topic page); both look the same. */
    public CloudHookEntryView(Context context, boolean isHome) {
        super(context);
        int p = ScreenUtil.dip2px(context, 12);
        setPadding(p, p, p, p);
        setText(R.string.cloud_hook_entry);
    }
}
