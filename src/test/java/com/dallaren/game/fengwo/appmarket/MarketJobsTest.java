package com.dallaren.game.fengwo.appmarket;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.dialog.DownPublicityDialog;
import com.dallaren.game.fengwo.appmarket.activity.AppMarketGameDetailActivity;
import com.dallaren.game.fengwo.appmarket.activity.AppMarketListActivity;
import com.dallaren.game.fengwo.appmarket.activity.TodayNewServerActivity;
import com.dallaren.game.fengwo.appmarket.view.AppMarketView;
import com.dallaren.game.fengwo.pxkj.tools.constans.FileConfig;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.downloads.ui.AppMarketDetailGmaeDownLoadBtn;
import com.dallaren.game.tools.preparadata.bean.WGPopConfingInfo;
import com.google.gson.Gson;
import com.kaopu.download.BaseDownloadOperate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.MarketApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The market jobs from their screens, against the backend stand-in. */
public class MarketJobsTest extends BackendTestBase {

    private static <T extends Activity> T start(Class<T> cls, Intent extras) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)).setup().get();
    }

    private static Intent ad(String command, String args) {
        AdBaseInfo info = new AdBaseInfo();
        info.Command = command;
        info.CommandArgs = args;
        return new Intent().putExtra("AdBaseInfo", info);
    }

    @Before
    public void keepTheAppFolder() {
        // FileConfig's paths are fixed when first read; each test has a new external folder otherwise.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConfig.SCRIPT_DIR).getParentFile().toPath());
    }

    /** Lays the list out (once it is back in place of the load views) and gives the game names of its rows. */
    private static List<String> names(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.listPageView);
        if (list == null) return new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.item_game_name);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        TextView t = (TextView) a.findViewById(id); // null while the load views stand in its place
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void marketPageListsTheGamesAndOpensOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppMarketView page = new AppMarketView(host);
        host.setContentView(page);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.listPageView);
        page.requestData();
        await(() -> names(page).size() == 4, 10000);
        assertEquals(Arrays.asList("Star Knights", "Dragon Trail", "Sky Racer", "Farm Days"), names(page));

        list.getChildAt(2).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AppMarketGameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("gameId", 0));
    }

    @Test
    public void topicAndCategoryListsShowTheirHeaderAndGames() throws Exception {
        AppMarketListActivity topic = start(AppMarketListActivity.class, ad("YXZT", "1"));
        View root = topic.getWindow().getDecorView();
        await(() -> names(root).size() == 2, 10000);
        assertEquals(Arrays.asList("Star Knights", "Dragon Trail"), names(root));
        assertEquals("热门角色扮演", text(topic, R.id.header_title));

        AppMarketListActivity category = start(AppMarketListActivity.class, ad("YXFL", "3"));
        await(() -> names(category.getWindow().getDecorView()).equals(Arrays.asList("Farm Days")), 10000);
    }

    private static void chooseFilter(TodayNewServerActivity a, int day) {
        a.findViewById(R.id.chooseFilter).performClick();
        RecyclerView filters = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filters.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        filters.layout(0, 0, 480, 800);
        filters.getChildAt(day).performClick();
    }

    @Test
    public void dayFilterNarrowsTheNewServersAndBookingAsksForLogin() throws Exception {
        TodayNewServerActivity a = start(TodayNewServerActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        await(() -> names(root).size() == 4, 10000);

        chooseFilter(a, 1);
        // Another day chosen before that page is in: the last choice's page shows.
        chooseFilter(a, 2);
        await(() -> names(root).equals(Arrays.asList("Sky Racer", "Star Knights")), 10000);
        assertEquals("明日开服", text(a, R.id.chooseFilter));

        ((RecyclerView) a.findViewById(R.id.listPageView)).getChildAt(0).findViewById(R.id.item_game_action).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        assertEquals("com.dallaren.game.activity.login.LoginPhoneActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.<String[]>list(MarketApi.ORDERS).isEmpty());

        // Signed in, the same button books the opening and the reply is read as the outcome.
        UserInfo u = new UserInfo();
        u.UserID = 1;
        u.UserName = "13800000000";
        LoginManager.getInstance().saveInfo(u);
        try {
            ((RecyclerView) a.findViewById(R.id.listPageView)).getChildAt(0).findViewById(R.id.item_game_action).performClick();
            await(() -> "预约成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
            assertEquals("13800000000", backend.<String[]>list(MarketApi.ORDERS).get(0)[1]);
        } finally {
            LoginManager.getInstance().saveInfo(null);
        }
    }

    @Test
    public void detailShowsTheGameAndItsDownloadEndsInTheInstaller() throws Exception {
        AppMarketGameDetailActivity a = start(AppMarketGameDetailActivity.class, new Intent().putExtra("gameId", 2));
        await(() -> "Dragon Trail".equals(text(a, R.id.fw_w_recommend_game_name)), 10000);
        assertEquals("新服：14:00 龙脊 3区", text(a, R.id.aamgd_txt_open_tiem));
        assertEquals("驯龙、探险、开荒。", text(a, R.id.aamgd_expandtxt_brief_introduction));
        assertEquals(View.GONE, a.findViewById(R.id.aamgd_lla_game_feature).getVisibility());
        AppMarketDetailGmaeDownLoadBtn btn = (AppMarketDetailGmaeDownLoadBtn) a.findViewById(R.id.go_to_voucher_float);
        assertEquals("安装 (64K)", btn.getText().toString());

        btn.performClick();
        await(() -> "安装".equals(btn.getText().toString()), 15000);
        File apk = new File(btn.getDownloadInfo().getSaveDir(), btn.getDownloadInfo().getSaveName());
        assertEquals(MarketApi.APK_SIZE, apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadPausesAndContinuesFromTheButtonAndTheNotification() throws Exception {
        MarketApi.APK_DELAY_MS = 1500;
        try {
            AppMarketGameDetailActivity a = start(AppMarketGameDetailActivity.class, new Intent().putExtra("gameId", 3));
            AppMarketDetailGmaeDownLoadBtn btn = (AppMarketDetailGmaeDownLoadBtn) a.findViewById(R.id.go_to_voucher_float);
            await(() -> btn.getText().toString().startsWith("安装"), 10000);
            NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
            int key = "3".hashCode();

            btn.performClick();
            await(() -> "连接".equals(btn.getText().toString()), 5000);
            btn.performClick();
            await(() -> "继续".equals(btn.getText().toString()), 5000);

            shadowOf(nm).getNotification(key).contentIntent.send();
            await(() -> "连接".equals(btn.getText().toString()), 5000);
            shadowOf(nm).getNotification(key).contentIntent.send();
            await(() -> "继续".equals(btn.getText().toString()), 5000);

            // The paused run left the first part (1000 zero bytes here, to tell them apart): the rest comes by Range.
            File part = new File(btn.getDownloadInfo().getSaveDir(), btn.getDownloadInfo().getSaveName() + ".temp");
            Files.write(part.toPath(), new byte[1000]);
            btn.performClick();
            await(() -> "安装".equals(btn.getText().toString()), 15000);
            assertNull(shadowOf(nm).getNotification(key));
            byte[] apk = Files.readAllBytes(new File(btn.getDownloadInfo().getSaveDir(), btn.getDownloadInfo().getSaveName()).toPath());
            assertEquals(MarketApi.APK_SIZE, apk.length);
            assertEquals(0, apk[0] | apk[999]); // kept, not downloaded again from 0 ("PK...")
        } finally {
            MarketApi.APK_DELAY_MS = 300;
        }
    }

    @Test
    public void publicityDownloadNeedsANetwork() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WGPopConfingInfo config = new Gson().fromJson("{\"IsOpen\":\"1\",\"Title\":\"Farm Days\",\"DownUrl\":\"" + MarketApi.apkUrl(4) + "\"}",
                WGPopConfingInfo.class);
        DownPublicityDialog dialog = new DownPublicityDialog(host, config, "Star Knights");
        dialog.show();
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.pop_down_btn).performClick();
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(BaseDownloadOperate.getDownloadInfo(host, config.DownUrl));
    }
}
