/*
 * Keeps the home header's list of installed topic games in step with background fetches, package
 * install and remove broadcasts, EventBus events and drag or swipe gestures, and passes each
 * change to the view. A RefreshTopicEvent runs TopicManager's query on a pool thread. The result
 * goes through MyHandler to the callback, which fills currentAllGamesLists minus any games in
 * hideGameLists. Several list changes end in refreshAdapter, which redraws the rows, shows or
 * hides the whole module depending on whether the list is empty, and posts ShowBubble.
 * registerEvent must run before broadcasts or events can arrive, and unRegisterEvent drops the
 * handler so that late background results are discarded.
 */
package com.dallaren.game.fengwo.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.dallaren.game.R;
import com.dallaren.game.activity.TopicInfoActivity;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.ui.inf.IHomeHeaderCrackGamesView;
import com.dallaren.game.fengwo.ui.widget.homepage.HomeHeaderCrackGamesView;
import com.dallaren.game.manager.PushManager;
import com.dallaren.game.manager.TopicManager;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.NotificationUtil;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeHeaderCrackGamesPresenter {

    public IHomeHeaderCrackGamesView iview;
    private MyHandler myHandler;

    private List<TopicInfo> currentAllGamesLists = new ArrayList<>(); //当前实际显示的集合
    private List<TopicInfo> hideGameLists = new ArrayList<>();        //隐藏的游戏集合

    private boolean isOpen = true;

    public HomeHeaderCrackGamesPresenter(IHomeHeaderCrackGamesView iview) {
        this.iview = iview;
        // Handler's no-argument constructor binds to the Looper of the constructing thread, so the
        // presenter must be built on the main thread for callSuccess and callError to touch views
        // safely.
        myHandler = new MyHandler(callback);
        // Starts TopicManager initialisation with the application context as soon as the presenter
        // exists, before registerEvent has been called.
        getTopicInfoList();

    }
    //发现玩过的游戏会隐藏，而模块默认显示。如果玩过的游戏为空，则隐藏模块。同理取消隐藏游戏。
    private void hideYoursScriptModel(boolean isEmpty) {
        // The cast below requires iview to be the HomeHeaderCrackGamesView widget; any other
        // IHomeHeaderCrackGamesView implementation throws ClassCastException here.
        if (iview != null) {
            EventBus.getDefault().post(new IndexListViewEvent.ShowBubble(isEmpty));
            ((HomeHeaderCrackGamesView) iview).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 刷新UI
     */
    public void refreshUI(List<TopicInfo> matchingLocalGames) {
        // The incoming list is copied, so later adds and removes here leave the caller's list
        // alone.
        currentAllGamesLists.clear();
        currentAllGamesLists.addAll(matchingLocalGames);
        if (!hideGameLists.isEmpty()) {
            for (TopicInfo hideGameInfo : hideGameLists) {
                // remove(Object) matches by equals and drops only the first match for each hidden
                // game.
                currentAllGamesLists.remove(hideGameInfo);
            }
        }
        refreshAdapter(currentAllGamesLists, false);
    }

    public void onEventMainThread(VipEvent.RefreshTopicEvent event) {
        CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 4");
        // EventBus calls this on the main thread, so the TopicManager query is moved to a pool
        // thread.
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 5");
                List<TopicInfo> topicInfoList = TopicManager.getInstance().getTopicInfos();
                // Reads the field once into a local, so an unRegisterEvent that nulls it mid-run
                // cannot cause a NullPointerException; the result is simply dropped.
                MyHandler handler = myHandler;
                // A null or empty result sends message 1, which leads callError to hide the
                // module.
                if (topicInfoList != null && topicInfoList.size() > 0) {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.obj = topicInfoList;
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

    public void onEventMainThread(IndexListViewEvent.HideGame event) {
        // The row's hide button: the same as a swipe (kept hidden, list redrawn).
        currentAllGamesLists.remove(event.topicInfo);
        TopicManager.getInstance().addHideTopicInfo(event.topicInfo);
        refreshAdapter(currentAllGamesLists, false);
    }

    public void onEventMainThread(IndexListViewEvent.AddHideGame event) {
        // Appends at the end rather than at the game's former position, with no duplicate check.
        currentAllGamesLists.add(event.topicInfo);
        refreshAdapter(currentAllGamesLists, false);
    }
    private void addAppRefreshUI(String packageName) {
        TopicInfo topicInfo = TopicManager.getInstance().addLocalApp(packageName);
        // A null from TopicManager leaves the list as it is; otherwise the new game goes to the
        // top.
        if (topicInfo != null) {
            currentAllGamesLists.add(0, topicInfo);
            refreshAdapter(currentAllGamesLists, false);
            // The notification is shown only when isShield is 0.
            if(topicInfo.isShield==0){
                showNotification(BaseApplication.getInstance(), topicInfo);
            }
        }
    }
    private void removeAppRefreshUI(String packageName) {
        // TopicManager edits the displayed list itself and reports whether it changed anything;
        // the view is redrawn only then.
        boolean isRemove = TopicManager.getInstance().removeLocalApp(packageName, currentAllGamesLists);
        if (isRemove) {
            refreshAdapter(currentAllGamesLists, false);
        }
    }

    public void onEventMainThread(IndexListViewEvent.OpenAppEvent event) {
        int position = event.position;
        // Moves the opened row to the top; for example, position 3 in [A,B,C,D,E] gives
        // [D,A,B,C,E]. An out-of-range position throws from get.
        TopicInfo mInfo = currentAllGamesLists.get(position);
        currentAllGamesLists.remove(position);
        currentAllGamesLists.add(0, mInfo);
        TopicManager.getInstance().topTopicInfo(currentAllGamesLists, mInfo);
        // Calls the view directly, so module visibility is not recomputed; the list size is
        // unchanged anyway.
        iview.refreshAdapter(currentAllGamesLists);
    }

    public void onEventMainThread(IndexListViewEvent.ShowYoursHelpToast event) {
        // First hide by the button: the tip shows as after the first swipe.
        SharepreferenceUtils.setSharePreferencesToBoolean("YOURS_HELP_TOAST", true);
        iview.setHideGameVisibility(View.VISIBLE);
    }

    public void registerEvent() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a package: data URI, so the filter matches them only with this
        // scheme added.
        filter.addDataScheme("package");
        mInstallReceiver.registerReceiver(BaseApplication.getInstance(), filter);
        EventBus.getDefault().register(this);
    }

    private BroadcastReceiver mInstallReceiver = new com.kaopu.core.basecontent.receiver.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {//安装更新应用列表
                String packageName = intent.getDataString();
                // Strips everything up to the first colon; for example, "package:org.sample.game"
                // becomes "org.sample.game".
                packageName = packageName.substring(packageName.indexOf(":") + 1);
                HomeHeaderCrackGamesPresenter.this.addAppRefreshUI(packageName);
            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {//卸载更新应用列表
                String packageName = intent.getDataString();
                packageName = packageName.substring(packageName.indexOf(":") + 1);
                HomeHeaderCrackGamesPresenter.this.removeAppRefreshUI(packageName);
            }
        }
    };

    public void unRegisterEvent() {
        // Pending background runs will see null and drop their results. Messages already queued
        // are not removed and can still reach the callback.
        myHandler = null;
        mInstallReceiver.unregisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    public void getTopicInfoList() {
        TopicManager.getInstance().init(BaseApplication.getInstance());
    }

    /**
     * 更新适配器
     *
     * @param topicInfos
     * @param isAddFooterview
     */
    public void refreshAdapter(List<TopicInfo> topicInfos,
                               boolean isAddFooterview) {
        // The view always receives false for the footer flag, whatever the caller passes.
        iview.refreshAdapter(topicInfos, false);
        // A null or empty list hides the module and tells bubble listeners it is empty.
        hideYoursScriptModel(topicInfos == null || topicInfos.isEmpty());

    }

    public boolean onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // TopicManager swaps the two entries inside currentAllGamesLists.
        TopicManager.getInstance().swapMatchingLocalGame(fromPosition, toPosition, currentAllGamesLists);


        // Returning true tells ItemTouchHelper that the move was accepted.
        return true;
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //获取滑动的条目
        int position = viewHolder.getAdapterPosition();
        //对应的数据源也要移除
        TopicInfo topicInfo = currentAllGamesLists.get(position);
       // The flag defaults to true when unset. Only the first swipe ever flips it to false and
       // reveals the hide-game entry; later swipes skip this block.
       boolean show = SharepreferenceUtils.getSharedPreferencesToBoolean("YOURS_HELP_TOAST_FIRST_SHOW", true);
        if (show) {
            SharepreferenceUtils.setSharePreferencesToBoolean("YOURS_HELP_TOAST_FIRST_SHOW", false);
            SharepreferenceUtils.setSharePreferencesToBoolean("YOURS_HELP_TOAST", true);
            iview.setHideGameVisibility(View.VISIBLE);
        }
        topicInfo.isHidden=0;
        // Removes the game by object. Only module visibility and the bubble are updated below; the
        // adapter is not told to redraw here.
        currentAllGamesLists.remove(topicInfo);
        TopicManager.getInstance().addHideTopicInfo(topicInfo);
        hideYoursScriptModel(currentAllGamesLists == null || currentAllGamesLists.isEmpty());
    }

    private void showNotification(Context context, TopicInfo topicInfo) {
        Intent intent = new Intent(context, TopicInfoActivity.class);
        // The activity is started from the application context rather than from an Activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("topic_id_key", topicInfo.getTopicID());
        intent.putExtra("FROM_WHERE",1);
        // The message text is the your_maybe string, then the topic name, then the
        // be_interested_in string.
        NotificationUtil.showNotification(context, PushManager.NOTIFICATION_TITLE, BaseApplication.getInstance().getString(R.string.your_maybe) + topicInfo.getTopicName() + BaseApplication.getInstance().getString(R.string.be_interested_in), PushManager.NOTIFICATION_TITLE, intent);
    }

    /**
     * Message 0 delivers the list in obj to callSuccess, and message 1 calls callError; other
     * codes are ignored. If the weakly held callback has been collected, the message is dropped.
     */
    public static class MyHandler extends Handler {

        private WeakReference<HomeModelCallback> modelWeakReference;


        public MyHandler(HomeModelCallback callback) {
            modelWeakReference = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 6");
            HomeModelCallback callback = modelWeakReference.get();
            if (callback != null) {
                if (msg.what == 0) {
                    List<TopicInfo> topicInfoList = (List<TopicInfo>) msg.obj;
                    callback.callSuccess(topicInfoList);
                } else if (msg.what == 1) {
                    callback.callError();
                }
                CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 7");

            }
        }
    }

    /**
     * Both paths post VipEvent.RefreshEvent after updating the module, so listeners refresh
     * whatever the outcome.
     */
    private HomeModelCallback callback = new HomeModelCallback() {
        @Override
        public void callSuccess(List<TopicInfo> topics) {
            CLog.i(CLog.class.getSimpleName(), "HomeHeaderCrackGamesPresenter----callSuccess --- 1");
            refreshUI(topics);
            EventBus.getDefault().post(new VipEvent.RefreshEvent());
            CLog.i(CLog.class.getSimpleName(), "HomeHeaderCrackGamesPresenter----callSuccess --- 2");

        }

        @Override
        public void callError() {
            CLog.i(CLog.class.getSimpleName(), "HomeHeaderCrackGamesPresenter----callError --- 1");
            hideYoursScriptModel(true);
            EventBus.getDefault().post(new VipEvent.RefreshEvent());
            CLog.i(CLog.class.getSimpleName(), "HomeHeaderCrackGamesPresenter----callError --- 2");

        }
    };

    public interface HomeModelCallback {
        void callSuccess(List<TopicInfo> topics);

        void callError();

    }

}
