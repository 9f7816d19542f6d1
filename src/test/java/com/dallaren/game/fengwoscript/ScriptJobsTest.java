package com.dallaren.game.fengwoscript;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyjh.mobileanjian.ipc.MqBridge;
import com.cyjh.mobileanjian.ipc.script.MqRunnerLite;
import com.cyjh.mqm.MQLanguageStub;
import com.cyjh.util.MD5Util;
import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwo.pxkj.core.repo.PackageAppDataStorage;
import com.dallaren.game.fengwo.pxkj.script.service.ScriptService;
import com.dallaren.game.fengwo.pxkj.script.ui.view.dialog.ScriptSetDialog;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.fengwo.pxkj.tools.constans.FileConfig;
import com.dallaren.game.fengwo.pxkj.tools.download.DownloadModel;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.script.model.PXKJEnginModel;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.fengwoscript.ui.ScriptRunView;
import com.dallaren.game.fengwoscript.ui.pop.FreeRootBindPhoneView;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.utils.SharepreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.util.List;
import java.util.Random;

import backend.Backend;
import backend.ScriptApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating script jobs, from the script service as IntentUtil starts it, against the backend stand-in. */
public class ScriptJobsTest extends BackendTestBase {
    private Application app;
    private Backend.User user;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        user = new Backend.User();
        user.UserID = 700000 + new Random().nextInt(99999);
        backend.users.add(user);
        UserInfo u = new UserInfo();
        u.UserID = user.UserID;
        LoginManager.getInstance().saveInfo(u);
    }

    @After
    public void close() {
        CurrOpenAppManager.getInstance().onDestory();
    }

    private String text(int id) {
        return app.getString(id);
    }

    /** WeChat opened in the virtual space with its game: the service gets the intents IntentUtil sends; the run button shows. */
    private View openGame() throws Exception {
        GameInfo g = new GameInfo();
        g.GameId = 767;
        g.GameName = "微信";
        PackageAppDataStorage.get().acquire("com.tencent.mm").setGameInfo(g);
        IntentUtil.toScriptServicePKGForPxkj(app, "com.tencent.mm", 0, 9);
        return runButton(app);
    }

    /** The script service runs the intents the app sent it; returns the floating run button it shows. */
    public static View runButton(Application app) {
        ScriptService svc = Robolectric.buildService(ScriptService.class).create().get();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(ScriptService.class.getName())) svc.onStartCommand(i, 0, 1);
        }
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (View v : views) if (v instanceof ScriptRunView) return v;
        throw new AssertionError("no run button");
    }

    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Run button → script window with the game's list → tap the row'th script; returns the window. */
    private Dialog pickScript(int row) throws Exception {
        tap(openGame());
        final Dialog window = ShadowDialog.getLatestDialog();
        final RecyclerView list = (RecyclerView) window.findViewById(R.id.recycler_view_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(row) != null, 10000);
        assertEquals("跳一跳自动跳", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return window;
    }

    /** The advanced page moves on to the script's page by itself (virtual space) after 200 ms. */
    private static void passAdvancedPage(Dialog window) throws Exception {
        await(() -> window.findViewById(R.id.skipBtn) != null, 10000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void scriptPickedInTheWindowIsDownloadedSetAndRunAndTheVolumeKeyStopsIt() throws Exception {
        passAdvancedPage(pickScript(0));
        await(() -> ShadowDialog.getLatestDialog() instanceof ScriptSetDialog, 20000);
        Dialog set = ShadowDialog.getLatestDialog();
        CheckBox loop = null;
        for (View v : set.findViewById(R.id.set_ui_fl).getTouchables()) if (v instanceof CheckBox) loop = (CheckBox) v;
        assertEquals("循环运行", loop.getText().toString());
        loop.setChecked(false);
        set.findViewById(R.id.set_run_btn).performClick();
        await(() -> MqRunnerLite.getInstance().isScriptStarted(), 5000);
        File cfg = new File(FileConfig.SCRIPT_UICONFIG_PATH + MD5Util.MD5("s767-jump") + ".uicfg");
        assertTrue(new String(java.nio.file.Files.readAllBytes(cfg.toPath()), "UTF-8").contains("\"loop\":\"0\""));
        assertEquals(3, lastVaOpera());
        MqBridge.keyEvent(115);
        await(() -> !MqRunnerLite.getInstance().isScriptStarted(), 5000);
        assertEquals(4, lastVaOpera());
    }

    private int lastVaOpera() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int op = -1;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("_VA_com.tencent.mm".equals(i.getAction())) op = i.getIntExtra("key_pxkj_engin_opera", -1);
        }
        return op;
    }

    @Test
    public void encryptedScriptThatCannotBeDecodedShowsTheErrorAndDoesNotRun() throws Exception {
        Dialog window = pickScript(2);
        passAdvancedPage(window);
        await(() -> text(R.string.script_info_failed).equals(stateText(window)), 20000);
        ScriptManager.getInstance().runScript();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ScriptManager.getInstance().getCompiledContent());
        assertFalse(MqRunnerLite.getInstance().isScriptStarted());
    }

    private static String stateText(Dialog d) {
        TextView t = (TextView) d.findViewById(R.id.info_state_tv);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void vipScriptIsRefusedForAUserWithoutVip() throws Exception {
        pickScript(1);
        await(() -> "该脚本为VIP专享，请开通VIP".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void failedScriptDownloadIsToldAndNothingIsUnzipped() throws Exception {
        GameScriptInfo s = new GameScriptInfo();
        s.ScriptPath = ScriptApi.ZIP_URL + "missing.zip";
        DownloadModel.downScript(app, DownloadModel.createScriptDownload(s));
        await(() -> text(R.string.script_download_failed).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(new File(FileConfig.SCRIPT_FILE_PATH + MD5Util.MD5(s.ScriptPath)).exists());
    }

    @Test
    public void bindPhoneChecksThePasswordThenBindsWithTheSmsCode() throws Exception {
        SharepreferenceUtils.setSharePreferencesToBoolean("IsTmpAccount", true);
        FreeRootBindPhoneView v = new FreeRootBindPhoneView(app, (String) null);
        String tel = "137" + (10000000 + new Random().nextInt(89999999));
        ((EditText) v.findViewById(R.id.suPhoneEt)).setText(tel);
        ((EditText) v.findViewById(R.id.suPwdEt)).setText("abc12");
        ((EditText) v.findViewById(R.id.suCodeEt)).setText("1234");
        v.findViewById(R.id.bindPhoneBtn).performClick();
        assertEquals(text(R.string.login_pwd_six), ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.suPwdEt)).setText("abc12中文");
        v.findViewById(R.id.bindPhoneBtn).performClick();
        assertEquals(text(R.string.mmgssryw), ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.suCodeBtn).performClick();
        await(() -> !v.findViewById(R.id.suCodeBtn).isEnabled(), 10000);
        String code = null;
        for (String[] c : backend.<String[]>list(ScriptApi.BIND_SMS)) if (c[0].equals(tel)) code = c[1];
        ((EditText) v.findViewById(R.id.suPwdEt)).setText("abc123");
        ((EditText) v.findViewById(R.id.suCodeEt)).setText(code);
        v.findViewById(R.id.bindPhoneBtn).performClick();
        await(() -> !SharepreferenceUtils.getSharedPreferencesToBoolean("IsTmpAccount", true), 10000);
        assertEquals(tel, user.Phone);
        assertEquals(MD5Util.MD5("abc123"), user.Password);
    }

    @Test
    public void totemSearchSendsThePointOnceFoundAndMinusOneOnceLost() throws Exception {
        SharepreferenceUtils.setSharePreferencesToInt("pxkj_screen_width_key", 720);
        SharepreferenceUtils.setSharePreferencesToInt("pxkj_screen_height_key", 1280);
        int[] px = new int[720 * 1280];
        int x = 300, y = 600;
        int[][] pts = {{0, 0, 0x3B3534}, {-19, 20, 0x3E3633}, {0, 39, 0x5A4240}, {19, 19, 0x6E4946}, {-1, 21, 0x77494F}};
        for (int[] p : pts) px[(y + p[1]) * 720 + x + p[0]] = 0xFF000000 | p[2];
        MQLanguageStub.setScreen(px, 720, 1280);
        PXKJEnginModel engine = new PXKJEnginModel();
        engine.findColorLoop();
        try {
            await(() -> tytSent(x, y + 40), 5000);
            MQLanguageStub.setScreen(new int[720 * 1280], 720, 1280);
            await(() -> tytSent(-1, -1), 5000);
        } finally {
            engine.stopColorLoop();
        }
    }

    private boolean tytSent(int x, int y) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("_VA_action_pxkj_tyt_params".equals(i.getAction()) && i.getIntExtra("_VA_EKY_PXKJ_TYT_PX", 0) == x
                    && i.getIntExtra("_VA_EKY_PXKJ_TYT_PY", 0) == y) return true;
        }
        return false;
    }
}
