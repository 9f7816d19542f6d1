package com.dallaren.game.view.index;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyjh.core.widget.recyclerview.LoadRecyclerView;
import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.activity.TopicInfoActivity;
import com.dallaren.game.fengwo.pxkj.script.service.ScriptService;
import com.dallaren.game.fengwo.ui.activity.AssistantLibActivity;
import com.dallaren.game.fengwo.ui.activity.HotActActivity;
import com.dallaren.game.fengwo.ui.activity.MatchingLocalGameActivity;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.TopicManager;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.tools.downloads.ui.ReserveGameDownloadBtn;
import com.dallaren.game.vip.event.VipEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.HomeApi;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page and the local games it matches to topics, against the backend stand-in's data. */
public class HomePageTest extends BackendTestBase {

    static void install(String pkg, String label) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private boolean refreshed;

    public void onEvent(VipEvent.RefreshTopicEvent e) {
        refreshed = true;
    }

    /** Loads the topic catalogue (from the server, or from the cache when mInfos was dropped) and waits for it. */
    private void loadTopics() throws Exception {
        refreshed = false;
        EventBus.getDefault().register(this);
        try {
            TopicManager.getInstance().init(RuntimeEnvironment.getApplication());
            await(() -> refreshed, 10000);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    private static List<Long> ids(List<TopicInfo> l) {
        List<Long> out = new ArrayList<>();
        for (TopicInfo t : l) out.add(t.getTopicID());
        return out;
    }

    @Test
    public void homeShowsYourGamesHeaderLevelingAndPagedFeed() throws Exception {
        install("com.example.starknights", "Star Knights");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IndexListView home = new IndexListView(host);
        host.setContentView(home);
        layout(home); // header rows become children of the list
        RecyclerView feed = find(home, LoadRecyclerView.class);
        View block = home.findViewById(R.id.hhl_crackgames_layout);
        RecyclerView games = block.findViewById(R.id.vcl_recyclerview);
        RecyclerView shortcuts = home.findViewById(R.id.hhl_gethomeshortcuts_layout);
        ViewGroup headlines = home.findViewById(R.id.hhl_headlines_ll);
        View leveling = home.findViewById(R.id.leveling_game_parent_layout);
        // 3 header rows + the first 10 of 12 feed entries; the header's parts fill in.
        await(() -> feed.getAdapter().getItemCount() == 13 && games.getAdapter() != null && shortcuts.getAdapter().getItemCount() == 3
                && headlines.getChildCount() == 2 && leveling.getVisibility() == View.VISIBLE, 10000);
        assertEquals(1, games.getAdapter().getItemCount());
        home.loadNextPage();
        await(() -> feed.getAdapter().getItemCount() == 15, 10000);
        // Paging end: the last page is in, nothing more is asked.
        backend.on("http://a.gamehub.example/api/GetSTListV1", q -> {
            throw new AssertionError("asked past the last page");
        });
        try {
            home.loadNextPage();
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(15, feed.getAdapter().getItemCount());
        } finally {
            HomeApi.register(backend);
        }

        // Hide by the row's button: the game leaves "your games" (the block hides) and is kept hidden.
        layout(home);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_hide).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, block.getVisibility());
        assertEquals(View.VISIBLE, block.findViewById(R.id.iKnowRL).getVisibility()); // first hide: the tip
        await(() -> TopicManager.getInstance().getMatchingLocalGameFromSahreForHide().size() == 1
                && TopicManager.getInstance().getMatchingLocalGameFromShare().isEmpty(), 5000);

        // "+" opens the matching screen; picking the game brings it back.
        block.findViewById(R.id.fw_go_tool_myself_add).performClick();
        MatchingLocalGameActivity match = Robolectric.buildActivity(MatchingLocalGameActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = match.findViewById(R.id.country_lvcountry);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10000);
        list.performItemClick(list, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(match.isFinishing());
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(1, games.getAdapter().getItemCount());

        // A newly installed game with a topic joins at the top, with a notification that opens its topic.
        install("com.example.dragontrail", "Dragon Trail");
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_PACKAGE_ADDED,
                android.net.Uri.parse("package:com.example.dragontrail")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, games.getAdapter().getItemCount());
        android.app.NotificationManager nm = (android.app.NotificationManager) host.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(n.extras.getString(android.app.Notification.EXTRA_TEXT).contains("Dragon Trail"));
        assertEquals(102L, shadowOf(n.contentIntent).getSavedIntent().getLongExtra("topic_id_key", 0));
    }

    /** The button of a reserve row, by the game's name (null until the row is laid out). */
    private static ReserveGameDownloadBtn reserveButton(View home, String game) {
        layout(home);
        ArrayList<View> hits = new ArrayList<>();
        home.findViewsWithText(hits, game, View.FIND_VIEWS_WITH_TEXT);
        return hits.isEmpty() ? null : ((View) hits.get(0).getParent().getParent()).findViewById(R.id.itemOpenBtn);
    }

    @Test
    public void reserveRowBooksAGameNotOutYetAndDownloadsOneThatIs() throws Exception {
        Backend.User u = new Backend.User();
        u.UserID = 880001;
        u.UserName = u.Phone = "13800138001";
        backend.users.add(u);
        UserInfo i = new UserInfo();
        i.UserID = u.UserID;
        i.UserName = u.UserName;
        i.BindPhone = 1;
        LoginManager.getInstance().saveInfo(i);
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        try {
            Activity host = c.get();
            IndexListView home = new IndexListView(host);
            host.setContentView(home);
            await(() -> reserveButton(home, "Iron Tide") != null, 10000);
            ReserveGameDownloadBtn coming = reserveButton(home, "Iron Tide"), out = reserveButton(home, "Moon Saga");
            assertEquals("预约", coming.getText().toString());
            coming.performClick();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
            assertEquals(host.getString(R.string.order_tip_success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertTrue(backend.<long[]>list(HomeApi.BOOKINGS).stream().anyMatch(b -> b[0] == 880001 && b[1] == 3002));

            out.performClick();
            await(() -> "安装".equals(out.getText().toString()), 15000);
        } finally {
            c.destroy(); // its rows leave their download receivers now, not in a later test
            LoginManager.getInstance().saveInfo(null);
        }
    }

    @Test
    public void startAssistOpensTheInstalledGameWithTheScriptButton() throws Exception {
        install("com.example.starknights", "Star Knights");
        android.content.pm.ResolveInfo main = new android.content.pm.ResolveInfo();
        main.activityInfo = new android.content.pm.ActivityInfo();
        main.activityInfo.packageName = "com.example.starknights";
        main.activityInfo.name = "com.example.starknights.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.starknights"), main);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IndexListView home = new IndexListView(host);
        host.setContentView(home);
        layout(home);
        RecyclerView games = home.findViewById(R.id.hhl_crackgames_layout).findViewById(R.id.vcl_recyclerview);
        await(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 1, 10000);
        layout(home);
        View start = games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ygj);
        start.performClick(); // the first tap may show the row's ad instead
        start.performClick();
        assertEquals("com.example.starknights", shadowOf(host).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(ScriptService.class.getName(), shadowOf(host).getNextStartedService().getComponent().getClassName());
        assertEquals("com.example.starknights", CurrOpenAppManager.getInstance().getAppData().Package);
    }

    @Test
    public void matchingRuleNeedsPackageAndLabelTokensAndLeavesHiddenGamesOut() throws Exception {
        install("com.example.starknights", "Star Knights");
        install("com.example.dragontrail.hd", "Dragon Trail HD");
        install("com.example.skyracer", "Racer Pro");   // label token missing
        install("com.fake.clone", "Star Knights");      // package token missing
        loadTopics();
        // The catalogue puts each installed game's topic first, with its package.
        List<TopicInfo> all = TopicManager.getInstance().getTopicList2(RuntimeEnvironment.getApplication());
        assertTrue(all.get(0).Package2 != null && all.get(1).Package2 != null);
        assertTrue(ids(all.subList(0, 2)).containsAll(Arrays.asList(101L, 102L)));
        List<TopicInfo> mine = TopicManager.getInstance().getTopicInfos();
        assertTrue(ids(mine).contains(101L));
        assertTrue(ids(mine).contains(102L));
        assertEquals(2, mine.size());

        TopicInfo dragon = mine.get(ids(mine).indexOf(102L));
        TopicManager.getInstance().addHideTopicInfo(dragon);
        await(() -> TopicManager.getInstance().getMatchingLocalGameFromSahreForHide().size() == 1, 5000);
        assertEquals(java.util.Collections.singletonList(101L), ids(TopicManager.getInstance().getTopicInfos()));
    }

    @Test
    public void assistantLibraryListsLocalGamesByLetterAndOpensTheTopic() throws Exception {
        install("com.example.starknights", "Star Knights");
        install("com.example.dragontrail", "Dragon Trail");
        loadTopics();
        AssistantLibActivity lib = Robolectric.buildActivity(AssistantLibActivity.class).setup().get();
        ListView list = lib.findViewById(R.id.country_lvcountry);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000); // header + 2 games
        int header = list.getHeaderViewsCount();
        assertEquals("Dragon Trail", ((TopicInfo) list.getItemAtPosition(header)).getTopicName());
        list.performItemClick(list, header + 1, 0);
        android.content.Intent next = shadowOf(lib).getNextStartedActivity();
        assertEquals(TopicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("topic_id_key", 0));
    }

    @Test
    public void hotActivitiesShowTheFeed() throws Exception {
        HotActActivity hot = Robolectric.buildActivity(HotActActivity.class).setup().get();
        LoadRecyclerView list = hot.findViewById(R.id.recycler_hotview_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11, 10000); // header + 10
        assertFalse(com.dallaren.game.utils.SharepreferenceUtils.getSharedPreferencesToString("GetSTListNotice", "").isEmpty());
    }
}
