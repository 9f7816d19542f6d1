package com.dallaren.game.view.dialog;

import android.content.Context;
import android.view.View;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.model.AdResultInfoItem;

/** The floating ad at the right of a page: a small image with a close mark. */
public class IndexADpopwinInRight extends IndexADpopwinInBottom {

    public IndexADpopwinInRight(Context context, AdResultInfoItem item, View.OnClickListener close) {
        super(context, item, ScreenUtil.dip2px(context, 70), ScreenUtil.dip2px(context, 70), close);
    }
}
