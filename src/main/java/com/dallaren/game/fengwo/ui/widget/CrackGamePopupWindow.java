package com.dallaren.game.fengwo.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tools.glide.GlideManager;

import java.util.List;

/**
 * A game's preview images full screen, swiped one by one from the tapped one. A tap closes it.
 */
public class CrackGamePopupWindow extends PopupWindow {

    public CrackGamePopupWindow(final List<String> images, int position, int direction) {
        super(new ViewPager(BaseApplication.getInstance()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ViewPager pager = (ViewPager) getContentView();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView v = new ImageView(container.getContext());
                GlideManager.glide(BaseApplication.getInstance(), v, images.get(i), R.drawable.game_image_default_9);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
    }
}
