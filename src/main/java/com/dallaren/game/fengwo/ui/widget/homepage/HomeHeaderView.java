/*
 * Builds the home page header from home_header_layout: a slideshow ad view, a horizontal shortcuts
 * list, a crack-games block, a headlines block and one banner image fed by ADManager's index ad.
 * Every constructor inflates the views and registers this view on the default EventBus in
 * initView, then creates HomeHeaderPresenter with this view as its IHomeHeaderView.
 * getGetHomeShortcutsRecyclerAdapter gives the presenter the shortcuts adapter through that
 * interface. registerEvent and unRegisterEvent forward to the presenter and the two child views,
 * and unRegisterEvent also removes this view from the EventBus.
 */
package com.dallaren.game.fengwo.ui.widget.homepage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwo.bean.TouTiao;
import com.dallaren.game.fengwo.presenter.HomeHeaderPresenter;
import com.dallaren.game.fengwo.ui.inf.IHomeHeaderView;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.umeng.UMManager;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomeHeaderView extends LinearLayout implements
        IHomeHeaderView
{
    /**
     * Context given to the constructor; used for Glide loads, data collection and ad clicks.
     */
    private Context mContext;

    private HomePageAdView homePageAdView;
    private RecyclerView getHomeShortcutsLayout;
    private HomeHeaderCrackGamesView mCrackGamesLayout;

    private HomeHeaderPresenter mPresenter;

    private HomeHeadlinesLayout mHomeHeadlinesLayout;

    /**
     * Banner ad last read from ADManager; null hides the banner. The click listeners read this
     * field when the click happens, so after an AdUpdate they act on the newest ad.
     */
    private SearchTopInfo mAdInfo = null;
    private ImageView adposiont;

    public HomeHeaderView(Context context, AttributeSet attrs )
    {
        super(context, attrs);
        mContext = context;
        // initView runs first, so the views and the shortcuts adapter already exist when initData
        // builds the presenter.
        initView();
        initData();

    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
        initData();

    }

    public HomeHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
    }


    /**
     * EventBus handler, run on the main thread for each Event.AdUpdate because greenrobot EventBus
     * matches the onEventMainThread name. It re-reads the index ad and redraws the banner as
     * initView does, but its click listener also sends the UMeng event SY014.
     */
    public void onEventMainThread(Event.AdUpdate event){
        mAdInfo = ADManager.getInstance().getindexeAd();
        if(mAdInfo != null){
            adposiont.setVisibility(VISIBLE);
            GlideManager.glide(mContext,adposiont,mAdInfo.ImgUrl);
            adposiont.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectDataManager.getInstance().onEvent(mContext,"云挂机_首页banner",""+mAdInfo.Id,"1092");
                    UMManager.getInstance().onEvent(v.getContext(), "SY014");
                    AdBaseInfo baseInfo = new AdBaseInfo();
                    baseInfo.Command = mAdInfo.ExecCommand;
                    baseInfo.Title = mAdInfo.Title;
                    baseInfo.CommandArgs = mAdInfo.ExecArgs;
                    baseInfo.From = "首页——专属上方广告";
                    new AdOnClick().adonClick(mContext,baseInfo,3);

                }
            });
        }else{
            adposiont.setVisibility(GONE);
        }
    }

    //初始化View
    private void initView() {

        // Registration happens before inflation; the matching unregister is in unRegisterEvent.
        EventBus.getDefault().register(this);

        // Inflating with this as root adds the layout's views as children of this LinearLayout, so
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.home_header_layout, this);
        //广告图
        mAdInfo = ADManager.getInstance().getindexeAd();

        getHomeShortcutsLayout = (RecyclerView) findViewById(R.id.hhl_gethomeshortcuts_layout);

        homePageAdView = (HomePageAdView) findViewById(R.id.slideshowView);

        mCrackGamesLayout = (HomeHeaderCrackGamesView) findViewById(R.id.hhl_crackgames_layout);

        mHomeHeadlinesLayout =(HomeHeadlinesLayout) findViewById(R.id.hhl_headlines_ll);

        adposiont = (ImageView) findViewById(R.id.adposiont);
        // Banner is made visible and loaded when an ad exists, and set GONE otherwise so it takes
        // no space.
        if(mAdInfo != null){
            adposiont.setVisibility(VISIBLE);
            GlideManager.glide(mContext,adposiont,mAdInfo.ImgUrl);
            adposiont.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ad command, title and arguments are copied into an AdBaseInfo with a fixed
                    // source label before AdOnClick runs it.
                    CollectDataManager.getInstance().onEvent(mContext,"云挂机_首页banner",""+mAdInfo.Id,"1092");
                    AdBaseInfo baseInfo = new AdBaseInfo();
                    baseInfo.Command = mAdInfo.ExecCommand;
                    baseInfo.Title = mAdInfo.Title;
                    baseInfo.CommandArgs = mAdInfo.ExecArgs;
                    baseInfo.From = "首页——专属上方广告";
                    new AdOnClick().adonClick(mContext,baseInfo,3);
                }
            });
        }else{
            adposiont.setVisibility(GONE);
        }


        // Horizontal orientation makes the shortcuts scroll sideways in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        GetHomeShortcutsRecyclerAdapter adapter = new GetHomeShortcutsRecyclerAdapter(getContext());
        // Attached, so that the presenter finds the adapter to fill.
        getHomeShortcutsLayout.setLayoutManager(linearLayoutManager);
        getHomeShortcutsLayout.setAdapter(adapter);
    }

    //初始化数据
    private void initData() {
        mPresenter = new HomeHeaderPresenter(this);
    }

    public void registerEvent() {
        mPresenter.registerEvent();

        homePageAdView.registerEvent();
        mCrackGamesLayout.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();

        homePageAdView.unRegisterEvent();
        mCrackGamesLayout.unRegisterEvent();
        EventBus.getDefault().unregister(this);
    }

    public void loadGetHomeShortcutsData() {
        mPresenter.loadData();
    }

    /**
     * The cast holds because initView set a GetHomeShortcutsRecyclerAdapter on this RecyclerView
     * and nothing in this class replaces it.
     */
    @Override
    public GetHomeShortcutsRecyclerAdapter getGetHomeShortcutsRecyclerAdapter() {
        return (GetHomeShortcutsRecyclerAdapter) getHomeShortcutsLayout.getAdapter();
    }

    /**
     * Returns the on-screen y of the shortcuts list's top edge, for example 480 if the list starts
     * 480 px below the screen top; returns 0 if the list is null.
     */
    public int getGetHomeShortcutsMarginTop() {
        int top = 0;
        if (getHomeShortcutsLayout != null) {
            int[] location = new int[2];
            getHomeShortcutsLayout.getLocationOnScreen(location);
            top = location[1];
        }
        return top;
    }

    public RecyclerView getGetHomeShortcutsView() {
        return getHomeShortcutsLayout;
    }

    /**
     * A null or empty list hides the headlines block, but the list is still passed on, null
     * included.
     */
    public void setTouTiaoData(List<TouTiao> touTiao) {
        boolean visible = touTiao != null && !touTiao.isEmpty();
        mHomeHeadlinesLayout.setVisibility(visible ? VISIBLE : GONE);
        mHomeHeadlinesLayout.setTouTiaoData(touTiao);
    }
}
