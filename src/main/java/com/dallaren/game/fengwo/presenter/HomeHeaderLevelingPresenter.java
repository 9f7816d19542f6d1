/*
 * Holds the home header's leveling-game list in two layers. currentAllLevelingGamesLists has every
 * game, and levelingGamesLists is the slice the view shows: the first LIST_SHOW_NUM when
 * collapsed, or everything when expanded. A RefreshLevelingGameEvent makes getLevelingGameInfoList
 * query GameLevelingManager on a pool thread and post the result through MyHandler to the
 * callback, which calls refreshUI. Expand and collapse, app-added and opened-game events then
 * rebuild or reorder the slice and call refreshAdapter on the view. registerEvent must come before
 * these events, and unRegisterEvent nulls the handler so late results are dropped.
 */
package com.dallaren.game.fengwo.presenter;

import android.os.Handler;
import android.os.Message;

import com.dallaren.game.fengwo.bean.LevelingGameInfo;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.ui.inf.IHomeHeaderLevelingGameView;
import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.dallaren.game.tools.gameleveling.GameLevelingManager;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeHeaderLevelingPresenter {

    public IHomeHeaderLevelingGameView iView;
    private MyHandler myHandler;
    private final int LIST_SHOW_NUM = 5;    //默认集合显示前几条元素
    private List<LevelingGameInfo> levelingGamesLists = new ArrayList<>();//当前实际显示的集合
    private List<LevelingGameInfo> currentAllLevelingGamesLists = new ArrayList<>(); //当前所有的刷图游戏

    /**
     * Starts expanded. refreshUI sets it to false only when more than five games arrive and never
     * sets it back to true; expand and collapse events set it.
     */
    private boolean isOpen = true;

    public HomeHeaderLevelingPresenter(IHomeHeaderLevelingGameView iView) {
        this.iView = iView;
        myHandler = new MyHandler(callback);
    }


    /**
     * 刷新UI
     *
     * @param levelingGameInfoList
     */
    public void refreshUI(List<LevelingGameInfo> levelingGameInfoList) {
        // For example, 8 games show the first 5 with a footer, while 3 games show all 3 without
        // one. An empty list never reaches here, because it is routed to callError.
        currentAllLevelingGamesLists.clear();
        currentAllLevelingGamesLists.addAll(levelingGameInfoList);
        levelingGamesLists.clear();
        //如果当前显示的集合大于默认集合显示的个数
        if (levelingGameInfoList.size() > LIST_SHOW_NUM) {
            for (int i = 0; i < LIST_SHOW_NUM; i++) {
                LevelingGameInfo topicInfo = levelingGameInfoList.get(i);
                levelingGamesLists.add(topicInfo);
            }
            // Shown collapsed, as the new footer starts.
            isOpen = false;
            iView.initAdapter(levelingGamesLists, true);

        } else {
            for (int i = 0; i < levelingGameInfoList.size(); i++) {
                LevelingGameInfo topicInfo = levelingGameInfoList.get(i);
                levelingGamesLists.add(topicInfo);
            }
            iView.initAdapter(levelingGamesLists, false);

        }

    }

    private void addAppRefreshUI(String packageName) {
        // The manager gets the full list plus the package name; a null result leaves both lists
        // unchanged.
        LevelingGameInfo levelingGameInfo = GameLevelingManager.getInstance().addLocalAppLeveling(currentAllLevelingGamesLists, packageName);
        if (levelingGameInfo != null) {
            currentAllLevelingGamesLists.add(0, levelingGameInfo);
            int currentSize = currentAllLevelingGamesLists.size();
            boolean isAddFootView = false;
            // For example, with 5 games, adding one gives 6, so a footer is added. Expanded shows
            // all 6; collapsed shows the new game plus the first four old ones.
            if (currentSize > LIST_SHOW_NUM) {
                isAddFootView = true;
                if (isOpen) {
                    levelingGamesLists.clear();
                    levelingGamesLists.addAll(currentAllLevelingGamesLists);
                } else {
                    levelingGamesLists.clear();
                    for (int i = 0; i < LIST_SHOW_NUM; i++) {
                        levelingGamesLists.add(currentAllLevelingGamesLists.get(i));
                    }
                }
            } else {
                levelingGamesLists.clear();
                levelingGamesLists.addAll(currentAllLevelingGamesLists);
            }
            iView.refreshAdapter(levelingGamesLists, isAddFootView);
        }
    }

    private void removeAppRefreshUI(String packageName) {

    }

    public void onEventMainThread(IndexListViewEvent.RefreshLevelingGameEvent event) {
        getLevelingGameInfoList();
    }

    public void onEventMainThread(IndexListViewEvent.HideOrOpenLevelingGameEvent event) {
        isOpen = event.isOpen;
        if (isOpen) {
            levelingGamesLists.clear();
            levelingGamesLists.addAll(currentAllLevelingGamesLists);
        } else {
            // Collapsing keeps at most the first five of the displayed list. The footer flag is
            // always true here.
            List<LevelingGameInfo> lists = new ArrayList<>();
            for (int i = 0; i < Math.min(LIST_SHOW_NUM, levelingGamesLists.size()); i++) {
                lists.add(levelingGamesLists.get(i));
            }
            levelingGamesLists.clear();
            levelingGamesLists.addAll(lists);
        }
        iView.refreshAdapter(levelingGamesLists, true);
    }

    public void onEventMainThread(IndexListViewEvent.AddOrRemoveAppEvent event) {
        boolean isAdd = event.isAdd;
        if (isAdd) {
            addAppRefreshUI(event.packageName);
        } else {
            removeAppRefreshUI(event.packageName);
        }
    }

    public void onEventMainThread(IndexListViewEvent.OpenLevelingGameEvent event) {
        LevelingGameInfo gameInfo = null;
        // The event identifies the game either by object or by position; the object form wins when
        // present.
        if (event.gameInfo != null) {
            gameInfo = event.gameInfo;
        }
        int position = event.position;
        if (gameInfo != null) {
            // Removal by equals; if the game was outside the collapsed slice, it is still put on
            // top of the visible list, which can then hold six.
            currentAllLevelingGamesLists.remove(gameInfo);
            currentAllLevelingGamesLists.add(0, gameInfo);
            levelingGamesLists.remove(gameInfo);
            levelingGamesLists.add(0, gameInfo);
        } else {
            gameInfo = currentAllLevelingGamesLists.get(position);
            // Uses the same index in both lists, which relies on the visible list matching the
            // start of the full list. For example, position 2 in [A,B,C,...] gives [C,A,B,...].
            currentAllLevelingGamesLists.remove(position);
            currentAllLevelingGamesLists.add(0, gameInfo);
            levelingGamesLists.remove(position);
            levelingGamesLists.add(0, gameInfo);
        }
        // Passes the new order to the manager.
        GameLevelingManager.getInstance().topAutoPlayGame(currentAllLevelingGamesLists, gameInfo);
        iView.refreshAdapter(levelingGamesLists, true);

    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        myHandler = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * Works like the crack-games handler: 0 delivers the list to callSuccess, 1 calls callError,
     * and a collected callback drops the message.
     */
    public static class MyHandler extends Handler {

        private WeakReference<HomeModelCallback> modelWeakReference;


        public MyHandler(HomeModelCallback callback) {
            modelWeakReference = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeModelCallback callback = modelWeakReference.get();
            if (callback != null) {
                if (msg.what == 0) {
                    List<LevelingGameInfo> gameLevelingInfoList = (List<LevelingGameInfo>) msg.obj;
                    callback.callSuccess(gameLevelingInfoList);
                } else if (msg.what == 1) {
                    callback.callError();
                }
            }
        }
    }

    private HomeModelCallback callback = new HomeModelCallback() {
        @Override
        public void callSuccess(List<LevelingGameInfo> levelingGameInfoList) {
            refreshUI(levelingGameInfoList);
        }

        @Override
        public void callError() {

        }
    };

    public void getLevelingGameInfoList() {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                List<LevelingGameInfo> levelingGameInfoList = GameLevelingManager.getInstance().getAutoPlayGames();
                // Reads the field once, so a concurrent unRegisterEvent cannot cause a
                // NullPointerException; the result is then dropped.
                MyHandler handler = myHandler;
                if (levelingGameInfoList != null && levelingGameInfoList.size() > 0) {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.obj = levelingGameInfoList;
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    public interface HomeModelCallback {
        void callSuccess(List<LevelingGameInfo> gameLevelingInfoList);

        void callError();

    }
}
