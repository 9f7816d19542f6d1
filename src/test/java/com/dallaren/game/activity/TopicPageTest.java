package com.dallaren.game.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.SingleFilterManager;
import com.dallaren.game.model.TwitterInfo;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.redenvelop.activity.RedGuiActivity;
import com.dallaren.game.redenvelop.manager.RedHttpManager;
import com.dallaren.game.redenvelop.view.RedTheDoorView;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.view.loadview.footview.FootTopicView;
import com.dallaren.game.view.loadview.footview.FootView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic's post list, a post, writing one, search, and the preset the topic page reads. */
public class TopicPageTest extends BackendTestBase {

    private static TopicInfoActivity open(long topicId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TopicInfoActivity.class).putExtra("topic_id_key", topicId);
        return Robolectric.buildActivity(TopicInfoActivity.class, i).setup().get();
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The row of a laid-out list (AdapterView children exist only after layout). */
    private static <T extends View> T row(ListView list, Class<T> cls) {
        layout(list.getRootView());
        return find(list, cls);
    }

    /** The post list, once the first answer has put it back in place of the loading view. */
    private static ListView list(TopicInfoActivity a) throws InterruptedException {
        await(() -> a.findViewById(R.id.comm_swipe_refresh_ly) != null, 10000);
        return find(a.findViewById(R.id.comm_swipe_refresh_ly), ListView.class);
    }

    @Test
    public void topicListsPinnedAdAndPostsAndOpensTheTappedPost() throws Exception {
        TopicInfoActivity a = open(101);
        ListView list = list(a);
        // Headers: topic, cloud hook entry, leveling game; then pinned, list ad, 3 posts; then the footer.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 5, 10000);
        assertEquals(3, list.getHeaderViewsCount());
        assertEquals("Star Knights", ((TextView) a.findViewById(R.id.topic_name_tv)).getText().toString());
        int first = list.getHeaderViewsCount();
        assertEquals(9001, ((TwitterInfo) list.getItemAtPosition(first)).getTwitterID());
        assertEquals(2, ((TwitterInfo) list.getItemAtPosition(first + 1)).IfReTrans);
        // The last page is in: the load-more row says so.
        assertEquals(FootView.COMPLETE, row(list, FootView.class).getState());

        list.performItemClick(list, first + 2, 0);
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(9002, post.getLongExtra("twitter_id", 0));
        TwitterContentActivity detail = Robolectric.buildActivity(TwitterContentActivity.class, post).setup().get();
        android.widget.ScrollView page = find(detail.getWindow().getDecorView(), android.widget.ScrollView.class);
        await(() -> page.getChildAt(0) instanceof TextView
                && ((TextView) page.getChildAt(0)).getText().toString().contains("Which class levels fastest?"), 10000);
    }

    @Test
    public void redEnvelopeHeaderOpensTheRedPacketPage() throws Exception {
        TopicInfoActivity a = open(101);
        ListView list = list(a);
        await(() -> !RedHttpManager.getInstance().getWXTools(1, 101).isEmpty(), 10000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        RedTheDoorView red = find(list, RedTheDoorView.class);
        red.performClick();
        assertEquals(RedGuiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedFirstPageOffersFeedback() throws Exception {
        backend.on("http://a.app.example/api/DTwitterListV6", q -> new Backend.Reply(500, "down"));
        try {
            TopicInfoActivity a = open(101);
            await(() -> a.findViewById(R.id.go_feedback_tv) != null && a.findViewById(R.id.go_feedback_tv).isShown(), 10000);
            a.findViewById(R.id.go_feedback_tv).performClick();
            assertEquals(SendTextActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            HomeApi.register(backend);
        }
    }

    @Test
    public void failedLaterPageKeepsTheListAndEmptyTopicOffersReload() throws Exception {
        TopicInfoActivity a = open(101);
        ListView list = list(a);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 5, 10000);
        int rows = list.getAdapter().getCount();
        backend.on("http://a.app.example/api/DTwitterListV6", q -> Backend.fail(0, "busy"));
        try {
            a.loadData(2);
            await(() -> row(list, FootView.class).getState() == FootView.FAILED, 10000);
            assertEquals(rows, list.getAdapter().getCount());
            backend.on("http://a.app.example/api/DTwitterListV6", q -> new Backend.Reply(500, "down"));
            row(list, FootView.class).setState(FootView.IDLE);
            a.loadData(2);
            await(() -> row(list, FootView.class).getState() == FootView.FAILED, 10000);
        } finally {
            HomeApi.register(backend);
        }

        TopicInfoActivity empty = open(104);
        ListView l2 = list(empty);
        await(() -> row(l2, FootTopicView.class) != null, 10000);
        assertEquals(null, row(l2, FootView.class));
        row(l2, FootTopicView.class).performClick();
        await(() -> row(l2, FootTopicView.class).getText().toString().equals(empty.getString(R.string.loadstate_no_post)), 10000);
    }

    @Test
    public void writingAPostNeedsLoginThenAppearsInTheTopic() throws Exception {
        TopicInfoActivity a = open(102);
        ListView list = list(a);
        await(() -> list.getAdapter() != null, 10000);
        a.findViewById(R.id.topic_send_twitter_tv).performClick();
        assertEquals(com.dallaren.game.activity.login.LoginPhoneActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Backend.User u = new Backend.User();
        u.UserID = 777001;
        u.UserName = "13900000001";
        u.NickName = "Poster";
        backend.users.add(u);
        UserInfo info = new UserInfo();
        info.UserID = u.UserID;
        info.UserName = u.UserName;
        LoginManager.getInstance().saveInfo(info);
        a.findViewById(R.id.topic_send_twitter_tv).performClick();
        Intent write = shadowOf(a).getNextStartedActivity();
        SendTextActivity send = Robolectric.buildActivity(SendTextActivity.class, write).setup().get();
        find(send.getWindow().getDecorView(), EditText.class).setText("Hello dragons");
        find(send.getWindow().getDecorView(), Button.class).performClick();
        await(send::isFinishing, 10000);

        a.loadData(1);
        await(() -> "Hello dragons".equals(((TwitterInfo) list.getItemAtPosition(list.getHeaderViewsCount())).Content), 10000);
        // The author's own list shows the new post first.
        IntentUtil.toTwitterListActivity(a, info);
        TwitterListActivity mine = Robolectric.buildActivity(TwitterListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> {
            ListView posts = find(mine.getWindow().getDecorView(), ListView.class);
            return posts != null && posts.getCount() == 1 && posts.getItemAtPosition(0).toString().endsWith("Hello dragons");
        }, 10000);
    }

    @Test
    public void searchFindsTopicsByKeyAndOpensOne() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = find(s.getWindow().getDecorView(), ListView.class);
        await(() -> list.getCount() == 3, 10000); // hot words
        find(s.getWindow().getDecorView(), EditText.class).setText("DRAGON");
        find(s.getWindow().getDecorView(), Button.class).performClick();
        await(() -> list.getCount() == 1 && "Dragon Trail".equals(list.getItemAtPosition(0)), 10000);
        list.performItemClick(list, 0, 0);
        assertEquals(102L, shadowOf(s).getNextStartedActivity().getLongExtra("topic_id_key", 0));
    }

    @Test
    public void presetIsServedAndLocksASingleGameBuildInItsTopic() throws Exception {
        backend.on("http://api.example/api/GetPreSetList", q -> Backend.ok(java.util.Collections.singletonMap("rdata",
                com.google.gson.JsonParser.parseString("{\"SingleFilter\":[{\"PackageName\":\"com.dallaren.game\",\"TopicID\":104}],"
                        + "\"BubbleModel\":{\"searchkey\":\"Racer\",\"bubble\":1}}"))));
        try {
            PreparaLoadManager.getInstance().load();
            await(() -> "Racer".equals(PreparaLoadManager.getInstance().getSearchHint()), 10000);
        } finally {
            HomeApi.register(backend);
        }
        assertTrue(SingleFilterManager.getInstance().appNeedSingleFilter(104));
        assertFalse(SingleFilterManager.getInstance().appNeedSingleFilter(101));

        TopicInfoActivity locked = open(104);
        assertEquals(View.GONE, locked.findViewById(R.id.topic_back_tv).getVisibility());
        locked.onBackPressed();
        assertFalse(locked.isFinishing());
        // The page also checks for an update: the newer build is offered.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
