package com.dallaren.game.fengwo.rootview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.fengwo.pxkj.tools.manager.XServerFrontProServer;
import com.dallaren.game.fengwo.pxkj.ui.activity.AddGameActivity;
import com.dallaren.game.fengwo.pxkj.ui.adapter.MyGameAdapter;
import com.dallaren.game.fengwo.pxkj.ui.dialog.RedBagDialog;
import com.dallaren.game.fengwo.ui.activity.ForScreenShotActivity;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.ScriptJobsTest;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.lody.virtual.client.core.VirtualCore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.FreeRootApi;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free-root tab as the main screen hosts it, its virtual apps, and the add-game screen it opens. */
public class FreeRootJobsTest extends BackendTestBase {

    /** A game of the phone (with a launch screen), as the user installed it. */
    private static void phoneApp(String pkg, String label) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        pi.applicationInfo.sourceDir = "/data/app/" + pkg + "-1/base.apk";
        shadowOf(app().getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> c) {
        ActivityController<T> ac = Robolectric.buildActivity(c).setup();
        opened.add(ac);
        return ac.get();
    }

    /** Closed screens take their headers' receivers (the broadcast manager outlives a test) with them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> ac : opened) ac.pause().stop().destroy();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The tab shown on the main screen (an activity hosting it). */
    private static FreeRootView openTab(Activity a) {
        FreeRootView v = new FreeRootView(a);
        a.setContentView(v);
        return v;
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first page of my virtual apps on the shown free-root page (null before the header loaded). */
    private static MyGameAdapter myApps(Activity a) {
        layout(a);
        View add = item(a.getWindow().getDecorView(), "添加游戏");
        return add == null ? null : (MyGameAdapter) ((RecyclerView) add.getParent()).getAdapter();
    }

    private static List<String> names(MyGameAdapter ad) {
        List<String> r = new ArrayList<>();
        for (AppData d : ad.getList()) r.add(d.getGameInfo() != null ? d.getGameInfo().GameName : d.getName());
        return r;
    }

    /** The shown item view of my virtual apps (or of any list) showing the text. */
    private static View item(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (View) root.getParent();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = item(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Intent started(String pkg) {
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith(pkg)) return i;
        }
        return null;
    }

    private Activity tabWithMyGame() throws Exception {
        phoneApp("com.netease.my", "梦幻西游");
        VirtualCore.get().installPackage("com.netease.my", null);
        Activity a = open(Activity.class);
        openTab(a);
        await(() -> myApps(a) != null, 10000);
        return a;
    }

    @Test
    public void strategiesAndMyAppsLoad() throws Exception {
        Activity a = tabWithMyGame();
        assertEquals(java.util.Arrays.asList("领红包", "梦幻西游", "添加游戏"), names(myApps(a)));
        RecyclerView list = a.findViewById(R.id.id_linear_recycler);
        await(() -> list.getAdapter().getItemCount() == 11, 10000);
        assertEquals("http://www.app-site.example/help.html", SharepreferenceUtils.getSharedPreferencesToString("help_url", ""));
        // Every help entry loads that URL, and the first strategy below the header its page: the server serves both.
        com.dallaren.game.utils.IntentUtil.toHelpCenterActivity(a);
        assertServed(started("com.dallaren.game.activity.Html5PageActivity"), "http://www.app-site.example/help.html");
        layout(a);
        list.getChildAt(1).performClick();
        assertServed(started("com.dallaren.game.activity.Html5PageActivity"), "http://www.app-site.example/strategy/1.html");
    }

    private static void assertServed(Intent web, String url) throws Exception {
        AdResultInfoItem ad = (AdResultInfoItem) web.getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        assertEquals(url, ad.AdUrl);
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void launchGameAfterScreenCaptureGrant() throws Exception {
        Activity a = tabWithMyGame();
        item(a.getWindow().getDecorView(), "梦幻西游").performClick();
        Intent grant = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ForScreenShotActivity.class.getName(), grant.getComponent().getClassName());
        // Granted: the main screen's onActivityResult(2, OK) sends the launch on.
        ShadowSettings.setCanDrawOverlays(true);
        IntentUtil.toLocalBroadcastForAppAdd(2, null);
        await(() -> started("com.netease.my") != null, 10000);
        // The engine ran the app's hooks: the script commands for this game reach its receiver.
        boolean hooked = false;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) {
            hooked |= w.intentFilter.hasAction("_VA_com.netease.my");
        }
        assertTrue(hooked);
    }

    @Test
    public void wechatGameLaunchListsItsScripts() throws Exception {
        phoneApp("com.tencent.mm", "微信");
        VirtualCore.get().installPackage("com.tencent.mm", null);
        Activity a = open(Activity.class);
        openTab(a);
        await(() -> myApps(a) != null, 10000);
        // WeChat, after the red bag.
        ((RecyclerView) item(a.getWindow().getDecorView(), "添加游戏").getParent()).getChildAt(1).performClick();
        ShadowSettings.setCanDrawOverlays(true);
        IntentUtil.toLocalBroadcastForAppAdd(2, null);
        await(() -> started("com.tencent.mm") != null, 10000);
        // The script service runs the intents the launch sent; its run button opens the script list.
        ScriptJobsTest.tap(ScriptJobsTest.runButton(app()));
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null, 10000);
        assertEquals("跳一跳自动跳", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        CurrOpenAppManager.getInstance().onDestory();
    }

    /** Stands for the main screen, which keeps the delete mode for its back key. */
    public static class DelModeSpy {
        boolean on;

        public void onEvent(GunDamMainActivity.FreeRootDelEvent e) {
            on = true;
        }
    }

    @Test
    public void longPressDeleteModeBackAndDelete() throws Exception {
        Activity a = tabWithMyGame();
        DelModeSpy spy = new DelModeSpy();
        EventBus.getDefault().register(spy);
        try {
            item(a.getWindow().getDecorView(), "梦幻西游").performLongClick();
        } finally {
            EventBus.getDefault().unregister(spy);
        }
        assertTrue(spy.on);
        layout(a);
        View game = item(a.getWindow().getDecorView(), "梦幻西游");
        assertEquals(View.VISIBLE, game.findViewById(R.id.id_del_icon).getVisibility());
        assertEquals(View.GONE, item(a.getWindow().getDecorView(), "添加游戏").findViewById(R.id.id_del_icon).getVisibility());
        // Back on the main screen leaves delete mode.
        IntentUtil.toLocalBroadcastForAppAdd(3, null);
        await(() -> myApps(a).getDelIconVisible() == View.GONE, 5000);

        item(a.getWindow().getDecorView(), "梦幻西游").performLongClick();
        layout(a);
        item(a.getWindow().getDecorView(), "梦幻西游").findViewById(R.id.id_del_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        await(() -> myApps(a) != null && myApps(a).getList().size() == 2, 10000);
        assertNull(VirtualCore.get().getInstalledAppInfo("com.netease.my", 0));
    }

    @Test
    public void addGameFromPhone() throws Exception {
        phoneApp("com.netease.onmyoji", "阴阳师");
        phoneApp("com.example.notes", "便签");
        // The main screen builds both free-root pages; the user has been on both and the second shows.
        PreparaLoadManager.getInstance().load();
        await(() -> PreparaLoadManager.getInstance().getBottomTabInfos() != null, 10000);
        Activity main = open(GunDamMainActivity.class);
        main.findViewById(R.id.root_layout).performClick();
        await(() -> myApps(main) != null, 10000);
        main.findViewById(R.id.tab_app_freeroot).performClick();
        await(() -> myApps(main) != null, 10000);
        item(main.getWindow().getDecorView(), "添加游戏").performClick();
        assertEquals(AddGameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AddGameActivity add = open(AddGameActivity.class);
        RecyclerView list = add.getRecyclerView();
        // The server's 5 games below the header of the phone's matching games.
        await(() -> list.getAdapter().getItemCount() == 6, 10000);
        layout(add);
        RecyclerView local = add.findViewById(R.id.rv_add_game_local);
        assertEquals(1, local.getAdapter().getItemCount());
        item(local, "阴阳师").performClick();
        assertTrue(add.isFinishing());
        await(() -> myApps(main) != null && myApps(main).getList().size() == 3, 10000);
        AppData added = myApps(main).getList().get(1);
        assertEquals("com.netease.onmyoji", added.getPackageName());
        assertEquals(102, added.getGameInfo().GameId);
        // One pick, one copy, though both pages' headers are built.
        assertEquals("[0]", java.util.Arrays.toString(VirtualCore.get().getInstalledAppInfo("com.netease.onmyoji", 0).getInstalledUsers()));

        // Adding it again gives a second copy, in the next user, marked "2".
        IntentUtil.toLocalBroadcastForAppAdd(1, new com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite(
                "com.netease.onmyoji", null, false, added.getGameInfo()));
        await(() -> myApps(main).getList().size() == 4, 10000);
        layout(main);
        RecyclerView page = (RecyclerView) item(main.getWindow().getDecorView(), "添加游戏").getParent();
        assertEquals("2", ((TextView) page.getChildAt(2).findViewById(R.id.id_subscript)).getText().toString());
    }

    @Test
    public void frontServiceKeepsNotificationUntilTold() {
        XServerFrontProServer.toXService(app());
        XServerFrontProServer s = Robolectric.buildService(XServerFrontProServer.class, shadowOf(app()).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(s).getLastForegroundNotification() != null);
        assertTrue(!shadowOf(s).isStoppedBySelf());
        XServerFrontProServer.toXServiceForType(app(), XServerFrontProServer.KEY_XSERVER_OPERA_DESTORY);
        s.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 2);
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void emulatorShowsTutorialOnly() {
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        Activity a = open(Activity.class);
        openTab(a);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.fail_layoutl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.towebview).getVisibility());
        RecyclerView list = a.findViewById(R.id.id_linear_recycler);
        assertEquals(View.GONE, list.getVisibility());
        assertNull(list.getAdapter());
        a.findViewById(R.id.simulator).performClick();
        Intent web = started("com.dallaren.game.activity.Html5PageActivity");
        assertEquals("https://www.zybuluo.com/exampleuser/note/000000",
                ((AdResultInfoItem) web.getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT)).AdUrl);
    }

    @Test
    public void oldAndroidShowsNoLinks() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 19);
        try {
            FreeRootView v = new FreeRootView(open(Activity.class));
            assertEquals(View.VISIBLE, v.findViewById(R.id.fail_layoutl).getVisibility());
            assertEquals(View.GONE, v.findViewById(R.id.simulator).getVisibility());
            assertEquals(View.GONE, v.findViewById(R.id.id_linear_recycler).getVisibility());
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void firstRunImageShowsOnce() {
        Activity a = open(Activity.class);
        View image = openTab(a).findViewById(R.id.fist_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, openTab(a).findViewById(R.id.fist_image).getVisibility());
    }

    @Test
    public void redBagNeedsBoundAccountThenPays() throws Exception {
        Backend.User u = new Backend.User();
        u.UserID = 5150;
        u.UserName = "redbag";
        backend.users.add(u);
        UserInfo info = new UserInfo();
        info.UserID = u.UserID;
        info.UserName = u.UserName;
        LoginManager.getInstance().saveInfo(info);
        Activity a = open(Activity.class);

        RedBagDialog.showDialog(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.get_redbag_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bind_text) != null, 10000);
        assertEquals("￥ 1.88", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.money_text)).getText().toString());

        backend.list(FreeRootApi.BINDS).add(new Object[]{5150L, "alipay:redbag"});
        RedBagDialog.showDialog(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.get_redbag_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.use_redbag) != null, 10000);
        assertTrue(backend.list(FreeRootApi.CLAIMS).contains(5150L));
        LoginManager.getInstance().saveInfo(null);
    }
}
