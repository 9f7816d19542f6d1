/*
 * Drives the home page's looping ad banner. initData shows one placeholder item. On an AdUpdate
 * event the list from ADManager replaces it, and with two or more ads a copy of the last ad is put
 * in front and a copy of the first is added at the end so the ViewPager can wrap round. MyHandler
 * gets message 1 every LOOP_DUR ms; each one advances the pager by a page and schedules the next.
 * Pause, start and unregister therefore work by removing or resending that message. register must
 * be called for AdUpdate to arrive.
 */
package com.dallaren.game.fengwo.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwo.ui.inf.IHomePageAdView;
import com.dallaren.game.fengwo.ui.widget.homepage.HomePageAdView;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.manager.ADManager;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomePageAdPresenter {

    private IHomePageAdView iView;
    private MyHandler myHandler;
    /**
     * Milliseconds between automatic page turns, so 5 seconds.
     */
    private final int LOOP_DUR = 5000;
    private List<SearchTopInfo> mNAdInfoList = new ArrayList<>();

    public HomePageAdPresenter(IHomePageAdView iView) {
        this.iView = iView;
        myHandler = new MyHandler(this);
    }

    public void initData() {
        //先添加一个占位图数据
        SearchTopInfo searchTopInfo = new SearchTopInfo();
        searchTopInfo.ImgUrl = "";
        mNAdInfoList.add(searchTopInfo);
        iView.refreshDataUI(mNAdInfoList);

    }

    public void onEventMainThread(Event.AdUpdate event) {
        List<SearchTopInfo> topInfoList = ADManager.getInstance().getIndexAdList();
        // An empty ad list keeps the placeholder and starts no loop.
        if (topInfoList.size() > 0) {
            mNAdInfoList.clear();
            mNAdInfoList.addAll(topInfoList);
            // Clears any pending tick so that only one loop chain runs.
            myHandler.removeMessages(1);

            if (topInfoList.size() > 1) {
                Log.i(HomePageAdView.class.getSimpleName(), " onEventMainThread(Event.AdUpdate event)");
                // For example, ads [A,B,C] become [C,A,B,C,A] with 3 indicator points, and index 1
                // is the real A.
                mNAdInfoList.add(0, topInfoList.get(topInfoList.size() - 1));
                mNAdInfoList.add(topInfoList.get(0));
                iView.addSelectPointUI(topInfoList.size(), 0);
                myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);
                iView.refreshDataUI(mNAdInfoList);
                iView.setViewPagerForIndex(1);
                jumpViewPagerUpdateTips();
            } else {
                // A single ad gets no copies and no loop.
                iView.refreshDataUI(mNAdInfoList);
            }

        }
    }

    /**
     * 滑动ViewPager
     */
    public void jumpViewPagerSelect() {
        int currentItem = iView.getCurrentItemIndex();
        // Wraps to 0 past the end; for example, with 5 items, current 4 gives 0.
        int nextIndex = (currentItem + 1) % mNAdInfoList.size();
        iView.setViewPagerForIndex(nextIndex);
        // Each tick schedules the next, so the loop continues until the message is removed.
        myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);
    }

    /**
     * 更新广告标题
     */
    public void jumpViewPagerUpdateTips() {
        int currentItem = iView.getCurrentItemIndex();
        // The title is the shown ad's (current+1 named the next ad).
        int nextIndex = currentItem % mNAdInfoList.size();
        iView.setAdNameForIndex(mNAdInfoList.get(nextIndex));
    }

    /**
     * Holds the presenter weakly so that queued ticks do not keep it alive. Every message,
     * whatever its code, advances the pager.
     */
    private static class MyHandler extends Handler {
        private WeakReference<HomePageAdPresenter> homePageAdPresenterWeakReference;

        public MyHandler(HomePageAdPresenter homePageAdPresenter) {
            homePageAdPresenterWeakReference = new WeakReference<>(homePageAdPresenter);

        }

        @Override
        public void handleMessage(Message msg) {

            Log.i(HomePageAdPresenter.class.getSimpleName(), "handlerMessage");
            HomePageAdPresenter homePageAdPresenter = homePageAdPresenterWeakReference.get();
            if (homePageAdPresenter != null) {
                homePageAdPresenter.jumpViewPagerSelect();
            }
        }
    }

    public void pauseLoopPlayAdImg() {
        myHandler.removeMessages(1);
    }

    public void startLoopPlayAdImg() {
        // Removing first keeps a repeated start from running two chains at once.
        myHandler.removeMessages(1);
        myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);

    }
    public void removeCallbackForHandler(){
        // A null token removes every message and posted callback on this handler.
        myHandler.removeCallbacksAndMessages(null);
    }


    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        // Only the loop message is removed; other queued work is left in place.
        myHandler.removeMessages(1);
        EventBus.getDefault().unregister(this);
    }
}
