package com.dallaren.game.fengwo.ui.widget.homepage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwo.presenter.HomePageAdPresenter;
import com.dallaren.game.fengwo.ui.inf.IHomePageAdView;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home ad carousel. With several ads the list holds wrap copies (C,A,B,C,A): reaching a copy
 * jumps to the real page, so the pages go round.
 */
public class HomePageAdView extends FrameLayout implements IHomePageAdView {
    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final TextView mTitle;
    private final HomePageAdPresenter mPresenter;
    private final List<SearchTopInfo> mAds = new ArrayList<>();

    public HomePageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager);
        mTitle = new TextView(context);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAds.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final SearchTopInfo ad = mAds.get(position);
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideManager.glide(getContext(), iv, ad.ImgUrl, R.drawable.game_image_default);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ad.ExecCommand == null) return;
                        AdBaseInfo info = new AdBaseInfo();
                        info.Command = ad.ExecCommand;
                        info.Title = ad.Title;
                        info.CommandArgs = ad.ExecArgs;
                        info.From = "首页轮播广告";
                        new AdOnClick().adonClick(getContext(), info, 3);
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }

            @Override
            public int getItemPosition(Object o) {
                return POSITION_NONE;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int n = mAds.size();
                if (n > 1 && (position == 0 || position == n - 1)) {
                    mPager.setCurrentItem(position == 0 ? n - 2 : 1, false);
                    return;
                }
                setAdNameForIndex(mAds.get(position));
                for (int i = 0; i < mDots.getChildCount(); i++) mDots.getChildAt(i).setSelected(i == position - 1);
            }
        });
        mPresenter = new HomePageAdPresenter(this);
        mPresenter.initData();
    }

    public void registerEvent() {
        mPresenter.register();
    }

    public void unRegisterEvent() {
        mPresenter.unregister();
    }

    @Override
    public void refreshDataUI(List<SearchTopInfo> ads) {
        mAds.clear();
        mAds.addAll(ads);
        mPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void addSelectPointUI(int count, int selected) {
        mDots.removeAllViews();
        int s = ScreenUtil.dip2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.home_ad_dot);
            dot.setSelected(i == selected);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(s, s);
            lp.rightMargin = s;
            mDots.addView(dot, lp);
        }
    }

    @Override
    public void setViewPagerForIndex(int index) {
        mPager.setCurrentItem(index);
    }

    @Override
    public int getCurrentItemIndex() {
        return mPager.getCurrentItem();
    }

    @Override
    public void setAdNameForIndex(SearchTopInfo info) {
        mTitle.setText(info.Title);
    }
}
