package com.dallaren.game.view;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.tools.glide.GlideManager;

/** Header of a topic's post list: the topic's picture, name and tags, at a fixed height. */
public class TopicHeadView extends LinearLayout {
    private final ImageView mImg;
    private final TextView mName, mTags;

    public TopicHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 180)));
        mImg = new ImageView(context);
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImg, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mName = new TextView(context);
        mName.setTextSize(17);
        addView(mName);
        mTags = new TextView(context);
        addView(mTags);
    }

    public void setInfo(TopicInfo info) {
        GlideManager.glide(getContext(), mImg, info.getBgImg() != null ? info.getBgImg() : info.getImgPath(), R.drawable.game_image_default);
        mName.setText(info.getTopicName());
        mTags.setText(info.getFnTags());
    }
}
