package com.dallaren.game.fengwo.ui.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.cloudhook.ui.activity.YGJ3NoticeMsgActivity;
import com.dallaren.game.cloudhook.ui.activity.YGJ3NoticeMsgDetailActivity;
import com.dallaren.game.cloudhook.widget.YGJ3NoUseOrderPopup;
import com.dallaren.game.constants.Constants;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.ui.activity.cloud.CloudHookChooseGameActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.CloudHookScriptListActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookAddGameActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookOnHookStrategyActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudHookSplendidAdActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLCloudWhereasMethodActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLHooKManagerActivity;
import com.dallaren.game.fengwo.ui.activity.cloud.YDLSearchGameActivity;
import com.dallaren.game.fengwo.ui.view.dialog.CloudGameGuideDialog;
import com.dallaren.game.fengwo.ui.view.dialog.YDLGlobalNoticeDialog;
import com.dallaren.game.fengwo.ui.view.popupwindow.YDLCloudHomeTopPop;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.tools.cloudhook.CloudHookJumpManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Random;

import backend.CloudHookApi;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cloud-hook tab and the screens it leads to, against the backend stand-in's cloud-hook data. */
public class CloudHookTabJobsTest extends BackendTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private long uid;
    private Object event;

    @Before
    public void setUp() throws Exception {
        // The jump manager keeps the application of the test that made it.
        java.lang.reflect.Field f = CloudHookJumpManager.class.getDeclaredField("manager");
        f.setAccessible(true);
        f.set(null, null);
        login();
    }

    private void login() {
        UserInfo u = new UserInfo();
        u.UserID = uid = 800000 + new Random().nextInt(99999);
        u.UserName = "c" + uid;
        u.NickName = "Nick";
        LoginManager.getInstance().saveInfo(u);
        shadowOf(app).clearNextStartedActivities();
    }

    public void onEvent(CloudHookEvent.SelectOrderEvent e) {
        event = e;
    }

    public void onEvent(CloudHookEvent.LoadOrderByDelEvent e) {
        event = e;
    }

    private void order(String id, String type, int gameId, int status) {
        CloudHookApi.Order o = new CloudHookApi.Order();
        o.UserID = uid;
        o.OrderID = id;
        o.OrderType = type;
        o.GameID = gameId;
        o.GameName = "G" + gameId;
        o.Status = status;
        o.UserGameInfo.put("ChannelName", "官方服");
        backend.<CloudHookApi.Order>list(CloudHookApi.ORDERS).add(o);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String cls(Intent i) {
        return i.getComponent().getShortClassName();
    }

    private static void layout(View v) {
        layout(v, 4000);
    }

    private static void layout(View v, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, h);
    }

    private static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    /** The activity's list once it holds n items, laid out. */
    private static RecyclerView list(Activity a, int n) throws Exception {
        View root = a.getWindow().getDecorView();
        await(() -> {
            RecyclerView rv = find(root, RecyclerView.class);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
        }, 10000);
        layout(root);
        return find(root, RecyclerView.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsUserGamesNavAndTheBulletinOnce() throws Exception {
        order("9001", "XBY", 102, 4);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        YDLhookView v = new YDLhookView(a);
        a.setContentView(v);
        ViewPager vp = v.findViewById(R.id.ygj_viewpage);
        v.fishFistData();
        await(() -> vp.getAdapter() != null, 10000);
        layout(v);
        GridView g = (GridView) vp.getChildAt(0);
        assertEquals(2, g.getAdapter().getCount());
        assertEquals("Dragon Trail", ((CloudHookChooseGameInfo) g.getAdapter().getItem(1)).TopicName);
        assertEquals("精彩活动", text(v, R.id.action_Tv));
        assertEquals("资费说明", text(v, R.id.share_text));
        assertEquals(View.GONE, v.findViewById(R.id.otherlayout).getVisibility());
        assertEquals("Nick", text(v, R.id.fw_ygj_index_new_head_name));
        assertEquals("0", text(v, R.id.time_tv));
        assertEquals(MyValues.getInstance().DEFAULT_HELP_URL, SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().HELE_URL, ""));
        assertTrue(ShadowDialog.getLatestDialog() instanceof YDLGlobalNoticeDialog);
        assertEquals("12", SharepreferenceUtils.getSharedPreferencesToString("ydl_bullentin_id_key", ""));
        // The order's game opens that order; the same bulletin does not pop up again.
        g.getAdapter().getView(1, null, g).performClick();
        Intent i = next();
        assertEquals(9001, i.getLongExtra(Constants.INTENT_KEY_GAME_ID, 0));
        assertEquals("XBY", i.getStringExtra("orderType"));
        YDLGlobalNoticeDialog.dismissDialog();
        int shown = ShadowDialog.getShownDialogs().size();
        vp.setAdapter(null);
        v.fishFistData();
        await(() -> vp.getAdapter() != null, 10000);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Recharge opens the signed pay page.
        v.findViewById(R.id.fw_ygj_index_new_Recharge1).performClick();
        AdResultInfoItem page = (AdResultInfoItem) next().getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        assertTrue(page.AdUrl.startsWith("http://a.gamehub.example/web/ad/vip.html?") && page.AdUrl.contains("sign="));
    }

    @Test
    public void tabWithoutLoginAsksToLogInAndTakesEarlyTaps() throws Exception {
        LoginManager.getInstance().saveInfo(null);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        YDLhookView v = new YDLhookView(a);
        a.setContentView(v);
        ViewPager vp = v.findViewById(R.id.ygj_viewpage);
        v.fishFistData();
        assertEquals(View.VISIBLE, v.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.is_login_layout).getVisibility());
        v.findViewById(R.id.fw_ygj_new_manage).performClick();
        assertEquals(".activity.login.LoginPhoneActivity", cls(next()));
        // Signed in, before the reply: no bottom navigation yet, so recharge does nothing.
        login();
        v.findViewById(R.id.fw_ygj_index_new_Facility).performClick();
        assertNull(next());
        v.findViewById(R.id.fw_ygj_new_all_game).performClick();
        assertEquals(".fengwo.ui.activity.cloud.YDLCloudHookAddGameActivity", cls(next()));
        // The reply for no user: no games of the user, the grid holds only "添加游戏".
        await(() -> vp.getAdapter() != null, 10000);
        layout(v);
        assertEquals(1, ((GridView) vp.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void noUsableOrderLeadsToChoosingAGame() throws Exception {
        order("9301", "XTH", 105, -2);
        Activity h = Robolectric.buildActivity(Activity.class).setup().get();
        new YGJ3NoUseOrderPopup(h).findViewById(R.id.toChooseGame).performClick();
        Intent in = next();
        ActivityController<CloudHookChooseGameActivity> c = Robolectric.buildActivity(CloudHookChooseGameActivity.class, in).setup();
        Activity a = c.get();
        RecyclerView recent = a.findViewById(R.id.rv_recently_game);
        await(() -> recent.getAdapter().getItemCount() == 1, 10000);
        assertTrue(text(a.getWindow().getDecorView(), R.id.cloudHookUseNum).matches("\\(\\d+/50\\)"));
        layout(a.getWindow().getDecorView());
        recent.getChildAt(0).performClick();
        assertEquals(9301, next().getLongExtra(Constants.INTENT_KEY_GAME_ID, 0));
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void addGameAndSearchRouteByHookType() throws Exception {
        Activity a = Robolectric.buildActivity(YDLCloudHookAddGameActivity.class).setup().get();
        RecyclerView rv = list(a, 5);
        assertEquals(5, YDLManager.getInstance().mCloudHookChooseGameInfos.size());
        rv.getChildAt(1).performClick();
        Intent i = next();
        assertEquals(".fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity", cls(i));
        assertEquals(102, ((CloudHookChooseGameInfo) i.getParcelableExtra(Constants.INTENT_KEY_GAME_INFO)).ID);
        rv.getChildAt(0).performClick();
        assertEquals(".fengwo.ui.activity.cloud.YDLCloudWhereasMethodActivity", cls(next()));
        Activity s = Robolectric.buildActivity(YDLSearchGameActivity.class).setup().get();
        find(s.getWindow().getDecorView(), EditText.class).setText("Moon");
        rv = list(s, 1);
        rv.getChildAt(0).performClick();
        i = next();
        assertEquals(105, i.getLongExtra(Constants.INTENT_KEY_GAME_ID, 0));
        assertEquals(5, i.getIntExtra("fromFlag", 0));
    }

    @Test
    public void channelShowsGuideOnceAndHooksOnTheChosenChannel() throws Exception {
        CloudHookChooseGameInfo g = new CloudHookChooseGameInfo();
        g.ID = 102;
        Intent in = new Intent(app, YDLCloudHookChooseGameChannelActivity.class).putExtra(Constants.INTENT_KEY_GAME_INFO, g);
        Activity a = Robolectric.buildActivity(YDLCloudHookChooseGameChannelActivity.class, in).setup().get();
        RecyclerView rv = list(a, 1);
        CloudGameGuideDialog d = (CloudGameGuideDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dyc_confirm).performClick();
        assertFalse(SharepreferenceUtils.getSharedPreferencesToBoolean("GAME_GUID_REMIND_2017-03-01 10:00:00_7", true));
        rv.getChildAt(0).performClick();
        assertEquals(1021, YDLManager.getInstance().GameChannelId);
        assertEquals(2, YDLManager.getInstance().methodTypeTemp);
        Intent i = next();
        assertEquals(".fengwo.ui.activity.cloud.CloudHookHomePage", cls(i));
        assertEquals(10, i.getIntExtra("fromFlag", 0));
        assertEquals(102, i.getLongExtra(Constants.INTENT_KEY_GAME_ID, 0));
    }

    @Test
    public void hookModeLeadsToTheScriptListAndAScript() throws Exception {
        CloudHookChooseGameInfo g = new CloudHookChooseGameInfo();
        g.ID = 101;
        g.SportYGJ = g.SportXBY = true;
        g.YGJScriptNum = 2;
        Intent in = new Intent(app, YDLCloudWhereasMethodActivity.class).putExtra(Constants.INTENT_KEY_GAME_ID, g);
        RecyclerView rv = list(Robolectric.buildActivity(YDLCloudWhereasMethodActivity.class, in).setup().get(), 2);
        rv.getChildAt(0).performClick();
        Intent i = next();
        assertEquals("XTH", i.getStringExtra("hookType"));
        rv = list(Robolectric.buildActivity(CloudHookScriptListActivity.class, i).setup().get(), 2);
        rv.getChildAt(1).performClick();
        i = next();
        assertEquals(5102, i.getLongExtra("ScriptID", 0));
        assertEquals(101, i.getLongExtra(Constants.INTENT_KEY_GAME_ID, 0));
    }

    @Test
    public void myOrdersListOpenAndDelete() throws Exception {
        order("9101", "XTH", 101, 3);
        order("9102", "XBY", 102, 5);
        ActivityController<YDLHooKManagerActivity> c = Robolectric.buildActivity(YDLHooKManagerActivity.class).setup();
        Activity a = c.get();
        RecyclerView rv = list(a, 2);
        rv.getChildAt(1).performClick();
        assertEquals(9101, next().getLongExtra(Constants.INTENT_KEY_GAME_ID, 0));
        rv.getChildAt(0).performLongClick();
        layout(a.getWindow().getDecorView());
        rv.getChildAt(0).findViewById(R.id.fw_ygl_delete_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dyc_confirm).performClick();
        RecyclerView left = list(a, 1);
        assertEquals("9101", ((TextView) left.getChildAt(0).findViewById(R.id.fw_ygj_game_m_item_num)).getText());
        assertEquals(1, backend.<CloudHookApi.Order>list(CloudHookApi.ORDERS).stream().filter(o -> o.UserID == uid).count());
        c.destroy();
        // Signed out: nothing to list.
        LoginManager.getInstance().saveInfo(null);
        ActivityController<YDLHooKManagerActivity> e = Robolectric.buildActivity(YDLHooKManagerActivity.class).setup();
        await(() -> {
            TextView t = e.get().findViewById(R.id.loadstate_tip_tv);
            return t != null && t.getText().toString().equals(app.getString(R.string.loadstate_hook_empty));
        }, 10000);
        e.destroy();
    }

    @Test
    public void orderSwitcherSelectsAndFollowsADeletion() throws Exception {
        order("9201", "XTH", 101, 3);
        order("9202", "XBY", 102, 5);
        YDLManager.getInstance().setMethodTypeTemp(2);
        EventBus.getDefault().register(this);
        try {
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            View v = new YDLCloudHomeTopPop(a, 0).getContentView();
            a.setContentView(v);
            await(() -> v.findViewById(R.id.vycoll_viewpager) != null, 10000);
            ViewPager vp = v.findViewById(R.id.vycoll_viewpager);
            layout(v);
            assertTrue(((CheckedTextView) v.findViewById(R.id.vycoll_method_xby_tv)).isChecked());
            // The XBY page: the one listing 9202.
            RecyclerView xby = find(vp.getChildAt(0), RecyclerView.class);
            if (!((TextView) ((ViewGroup) xby.getChildAt(0)).getChildAt(0)).getText().toString().contains("9202")) {
                xby = find(vp.getChildAt(1), RecyclerView.class);
            }
            xby.getChildAt(0).performClick();
            assertEquals("9202", ((CloudHookEvent.SelectOrderEvent) event).gameInfo.OrderID);
            ((ViewGroup) xby.getChildAt(0)).getChildAt(1).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dyc_confirm).performClick();
            await(() -> event instanceof CloudHookEvent.LoadOrderByDelEvent, 10000);
            CloudHookEvent.LoadOrderByDelEvent e = (CloudHookEvent.LoadOrderByDelEvent) event;
            assertEquals("9201", e.item.OrderID);
            assertFalse(e.isEmpty);
            a.setContentView(new View(a));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void noticesPageOnWithAFooterAndMarkTheNewestRead() throws Exception {
        List<JsonObject> all = backend.list(CloudHookApi.BULLETINS);
        for (int n = 0; n < 9; n++) {
            JsonObject o = new JsonObject();
            o.addProperty("BulletinTitle", "old " + n);
            o.addProperty("CreateTime", "2016-12-0" + (n + 1) + " 08:00:00");
            all.add(o);
        }
        try {
            Activity a = Robolectric.buildActivity(YGJ3NoticeMsgActivity.class).setup().get();
            RecyclerView rv = list(a, 11);
            assertEquals("2017-06-02 09:00:00", SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", ""));
            TextView more = a.findViewById(R.id.loadMoreText);
            ((View) more).performClick();
            list(a, 13);
            assertEquals("无更多数据", more.getText().toString());
            rv.getChildAt(0).performClick();
            Intent i = next();
            YGJ3NoticeInfo info = i.getParcelableExtra("data");
            Activity d = Robolectric.buildActivity(YGJ3NoticeMsgDetailActivity.class, i).setup().get();
            assertEquals(info.BulletinTitle, text(d.getWindow().getDecorView(), R.id.ygjTitle));
            WebView w = d.findViewById(R.id.noticeMsgWebView);
            shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://a.gamehub.example/web/ad/guide.html");
            AdResultInfoItem page = (AdResultInfoItem) next().getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
            assertEquals("维护说明", page.AdName);
        } finally {
            all.subList(3, all.size()).clear();
        }
    }

    @Test
    public void eventsAndStrategiesOpenTheirPages() throws Exception {
        Activity a = Robolectric.buildActivity(YDLCloudHookSplendidAdActivity.class).setup().get();
        list(a, 2).getChildAt(1).performClick();
        AdResultInfoItem page = (AdResultInfoItem) next().getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        assertEquals("新人首单半价", page.AdName);
        Activity s = Robolectric.buildActivity(YDLCloudHookOnHookStrategyActivity.class).setup().get();
        RecyclerView rv = list(s, 10);
        layout(s.getWindow().getDecorView(), 400);
        rv.scrollBy(0, 2000);
        list(s, 12);
    }
}
