package com.dallaren.game.fengwo.ydl.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallaren.game.R;
import com.dallaren.game.adapter.ViewPagerAdapter;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The cloud-hook home banner: the cloud-hook ads of ADManager, refreshed on Event.AdUpdate; a tap runs the ad. */
public class YdlHomePageAdView extends FrameLayout {
    private final ViewPager mPager;

    public YdlHomePageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager);
    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
        onEventMainThread(null);
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Event.AdUpdate event) {
        List<SearchTopInfo> ads = ADManager.getInstance().getmIndextPage();
        List<View> pages = new ArrayList<>();
        for (final SearchTopInfo ad : ads == null ? new ArrayList<SearchTopInfo>() : ads) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideManager.glide(getContext(), iv, ad.ImgUrl, R.drawable.game_image_default);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdBaseInfo info = new AdBaseInfo();
                    info.Command = ad.ExecCommand;
                    info.Title = ad.Title;
                    info.CommandArgs = ad.ExecArgs;
                    info.From = "云挂机_首页广告";
                    new AdOnClick().adonClick(getContext(), info, 3);
                }
            });
            pages.add(iv);
        }
        mPager.setAdapter(new ViewPagerAdapter(pages));
    }
}
