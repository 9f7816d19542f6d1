package com.dallaren.game.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.appmarket.view.AppMarketView;
import com.dallaren.game.fengwo.rootview.FreeRootView;
import com.dallaren.game.fengwo.ui.widget.YDLhookView;
import com.dallaren.game.manager.PackageAddManage;
import com.dallaren.game.tools.downloads.DownloadModel;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.YXFWFileUtils;
import com.dallaren.game.view.index.IndexListView;
import com.dallaren.game.view.vip.VipView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher as Android starts it, its countdown, and the main screen it opens with its tabs.
 * startShowsTheMainScreen is the README's start: it prints the main screen's texts and writes
 * target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest extends BackendTestBase {
    private ActivityController<GunDamMainActivity> mMain;

    /** Runs the main looper for ms of app time (at most 4x faster than real time, so replies come in). */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(10);
        }
    }

    /** The launcher from the manifest, until it hands over; returns it. */
    private Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        assertFalse(welcome.isFinishing());
        run(5200);
        assertTrue(welcome.isFinishing());
        return welcome;
    }

    private GunDamMainActivity toMain(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GunDamMainActivity.class.getName(), next.getComponent().getClassName());
        mMain = Robolectric.buildActivity(GunDamMainActivity.class, next).setup();
        run(1000);
        return mMain.get();
    }

    @After
    public void closeMain() {
        if (mMain != null) mMain.pause().stop().destroy();
    }

    /** The one page of the main screen that shows. */
    private View page() {
        ViewGroup frame = (FrameLayout) mMain.get().findViewById(R.id.main_ly);
        View shown = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertTrue("one page at a time", shown == null);
                shown = frame.getChildAt(i);
            }
        }
        return shown;
    }

    private GunDamMainActivity main() throws Exception {
        PreparaLoadManager.getInstance().load();
        await(() -> PreparaLoadManager.getInstance().getBottomTabInfos() != null, 10000);
        return toMain(launch());
    }

    @Test
    public void anInstalledGameOffersToDeleteItsApkWhileTheInstallerCoversTheMainScreen() throws Exception {
        toMain(launch());
        ApkDownloadInfo game = DownloadModel.createAppMarketApkDownloadInfo("http://dl.example/farm.apk", "Farm Days", "com.example.farm", "", "3");
        new File(game.getSaveDir()).mkdirs();
        new FileOutputStream(game.getSaveDir() + game.getSaveName()).close();
        PackageAddManage.getInstance().addApkDownLoadInfos(game);
        // The installer's window is a dialog: the main screen is paused, not stopped.
        mMain.pause();
        PackageInfo farm = new PackageInfo();
        farm.packageName = "com.example.farm";
        farm.applicationInfo = new ApplicationInfo();
        farm.applicationInfo.packageName = farm.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(farm);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.farm")));
        run(200);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Farm Days 已安装，是否删除安装包？", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(40);
        assertFalse(new File(game.getSaveDir() + game.getSaveName()).exists());
        mMain.stop().destroy();
        mMain = null;
    }

    @Test
    public void startShowsTheMainScreen() throws Exception {
        GunDamMainActivity main = toMain(launch());
        assertTrue(page() instanceof IndexListView);
        show(main);
    }

    @Test
    public void welcomeImageOfFirstStartShowsNextAndOpensItsAd() throws Exception {
        launch();
        final File dir = new File(YXFWFileUtils.FILE_DIR_IMG_WELCOME);
        await(() -> dir.list() != null && dir.list().length == 2, 15000);
        Activity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView img = (ImageView) second.findViewById(R.id.welcome_img);
        assertTrue(img.getDrawable() instanceof BitmapDrawable);
        img.performClick();
        assertTrue(second.isFinishing());
        assertEquals(AppMarketView.class.getName(), shadowOf(second).getNextStartedActivity().getStringExtra("main_view_class_key"));
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        GunDamMainActivity main = main();
        int[] tabs = {R.id.tab_app_market, R.id.tab_vip, R.id.tab_game, R.id.tab_home};
        Class<?>[] pages = {AppMarketView.class, VipView.class, YDLhookView.class, IndexListView.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], page().getClass());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // The two free-root tabs (TargetType 10 and 11) each show their own page.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_app_freeroot).getVisibility());
        main.findViewById(R.id.tab_app_freeroot).performClick();
        View freeRoot = page();
        main.findViewById(R.id.root_layout).performClick();
        assertTrue(page() instanceof FreeRootView);
        assertNotSame(freeRoot, page());
        assertFalse(main.findViewById(R.id.tab_app_freeroot).isSelected());
    }

    @Test
    public void extraSwitchesThePage() throws Exception {
        GunDamMainActivity main = main();
        IntentUtil.toGunDamMainActivity(main, VipView.class.getName());
        mMain.newIntent(shadowOf(main).getNextStartedActivity());
        assertTrue(page() instanceof VipView);
    }

    @Test
    public void twoBackPressesExit() throws Exception {
        GunDamMainActivity main = main();
        main.onBackPressed();
        assertEquals(main.getString(R.string.common_message_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        await(() -> backend.list("databury").contains("RJQD:0"), 5000);
    }

    @Test
    public void homeKeyReportsThePageLeft() throws Exception {
        GunDamMainActivity main = main();
        List<Object> sent = backend.list("homekey");
        int before = sent.size();
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        await(() -> sent.size() == before + 1 && "0:1001".equals(sent.get(before)), 5000);
        // Back in front; the VIP page has no id: nothing is reported.
        mMain.pause().stop().restart().start().resume();
        main.findViewById(R.id.tab_vip).performClick();
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        run(500);
        assertEquals(before + 1, sent.size());
    }

    /** The start command's output: the texts the screen shows, and a picture of it. */
    private static void show(Activity a) throws Exception {
        run(3000);
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("=== " + a.getClass().getSimpleName() + " ===\n" + String.join("\n", texts));
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target", "main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture: " + png.getAbsolutePath());
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
