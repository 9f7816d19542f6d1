package com.dallaren.game.fengwo.appmarket.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.DataInfo;
import com.dallaren.game.tools.glide.GlideManager;

/** The header of a topic / category list: its picture, title and description. */
public class HeaderImageView extends LinearLayout {
    private final ImageView mImg;
    private final TextView mTitle, mDescribe;

    public HeaderImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_header_image, this);
        mImg = (ImageView) findViewById(R.id.header_img);
        mTitle = (TextView) findViewById(R.id.header_title);
        mDescribe = (TextView) findViewById(R.id.header_describe);
    }

    public void setData(DataInfo info) {
        GlideManager.glide(BaseApplication.getInstance(), mImg, info.ImgUrl, R.drawable.game_image_default_9);
        mTitle.setText(info.Title);
        mDescribe.setText(info.Describe);
    }
}
