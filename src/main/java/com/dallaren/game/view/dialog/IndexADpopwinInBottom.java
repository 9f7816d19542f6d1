package com.dallaren.game.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.glide.GlideManager;

/** A popup ad at the bottom of a page: its image and a close mark. A tap on the image opens the ad. */
public class IndexADpopwinInBottom extends PopupWindow {

    /** close runs when the user closes the ad by its mark. */
    public IndexADpopwinInBottom(Context context, AdResultInfoItem item, View.OnClickListener close) {
        this(context, item, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 80), close);
    }

    IndexADpopwinInBottom(final Context context, final AdResultInfoItem item, int width, int height,
                          final View.OnClickListener close) {
        super(width, height);
        FrameLayout root = new FrameLayout(context);
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideManager.glide(context, img, item.getAdImg());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdBaseInfo info = new AdBaseInfo();
                info.AdObject = item.getAdObject();
                info.url = item.getAdUrl();
                info.Title = item.getAdName();
                info.STID = item.getSTID();
                info.IfBrower = item.getIfBrower();
                info.From = item.From;
                new AdOnClick().adonClick(context, info, 3);
            }
        });
        TextView x = new TextView(context);
        x.setText("×");
        x.setTextColor(Color.WHITE);
        x.setPadding(16, 0, 16, 0);
        x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                close.onClick(v);
            }
        });
        root.addView(img);
        root.addView(x, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        setContentView(root);
    }
}
