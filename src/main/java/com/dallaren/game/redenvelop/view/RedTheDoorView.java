package com.dallaren.game.redenvelop.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.redenvelop.model.RedRequestResultInfoItem;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.glide.GlideManager;

/** A red-envelope banner; a tap opens what the entry names. */
public class RedTheDoorView extends ImageView {

    public RedTheDoorView(final Context context, final RedRequestResultInfoItem item) {
        super(context);
        setAdjustViewBounds(true);
        setMinimumHeight(ScreenUtil.dip2px(context, 60));
        GlideManager.glide(context, this, item.ImgUrl, R.drawable.game_image_default);
        setContentDescription(item.Title);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdOnClick().adonClick(context, item, 2);
            }
        });
    }
}
