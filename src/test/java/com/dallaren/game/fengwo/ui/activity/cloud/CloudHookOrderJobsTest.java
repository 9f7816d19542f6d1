package com.dallaren.game.fengwo.ui.activity.cloud;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.cloudhook.ui.YGJScriptSetDialog;
import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.ui.activity.cloud.backvideo.YDLCloudBackVideoActivity;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationInterceptTouchView;
import com.dallaren.game.fengwo.ui.view.dialog.CloudPhoneInfoDialog;
import com.dallaren.game.fengwo.ui.view.dialog.FlowWarningDialog;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.model.HookInfo;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.tools.db.XBYOrderInfoDao;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.view.dialog.CloudHomeBottomPop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import backend.CloudHookApi;
import backend.CloudOrderApi;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order page as the cloud-hook tab opens it, and the live cloud-phone screens as the order page opens them. */
@RunWith(RobolectricTestRunner.class)
public class CloudHookOrderJobsTest extends BackendTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private long uid;

    @Before
    public void login() {
        UserInfo u = new UserInfo();
        u.UserID = uid = 700000 + new Random().nextInt(99999);
        u.UserName = "u" + uid;
        LoginManager.getInstance().saveInfo(u);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private Intent next() throws Exception {
        await(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        opened.add(c);
        return c.get();
    }

    private CloudHookHomePage page(Intent i) throws Exception {
        CloudHookHomePage p = open(CloudHookHomePage.class, i);
        await(() -> p.findViewById(R.id.chhp_loading).getVisibility() == View.GONE, 10000);
        return p;
    }

    /** The page of an order, as the order list opens it. */
    private CloudHookHomePage page(CloudOrderApi.Detail o) throws Exception {
        IntentUtil.toCloudHookWebViewActivity(app, Long.parseLong(o.OrderID), o.OrderType, 1);
        return page(next());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tap(View root, int id, String label) throws Exception {
        await(() -> text(root, id).equals(label), 10000);
        root.findViewById(id).performClick();
    }

    private CloudOrderApi.Detail mine(String type) {
        for (CloudHookApi.Order o : backend.<CloudHookApi.Order>list(CloudHookApi.ORDERS))
            if (o.UserID == uid && o.OrderType.equals(type)) return (CloudOrderApi.Detail) o;
        return null;
    }

    private CloudOrderApi.Detail order(long id) {
        for (CloudHookApi.Order o : backend.<CloudHookApi.Order>list(CloudHookApi.ORDERS))
            if (o.OrderID.equals(String.valueOf(id))) return (CloudOrderApi.Detail) o;
        return null;
    }

    /** An order of Star Knights (101) given to the stand-in. */
    private CloudOrderApi.Detail stored(String type, int status) {
        CloudOrderApi.Detail o = new CloudOrderApi.Detail();
        o.UserID = uid;
        o.OrderID = String.valueOf(990000 + new Random().nextInt(9999));
        o.OrderType = type;
        o.GameID = 101;
        o.GameName = "Star Knights";
        o.Status = status;
        o.ScriptID = "XBY".equals(type) ? 5103 : 5101;
        o.TimeOutDuration = 1800;
        o.ServiceName = "com.cyjh.ygj";
        if ("XBY".equals(type)) o.UserGameInfo.put("PackageName", "com.starknights.game");
        backend.list(CloudHookApi.ORDERS).add(o);
        return o;
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        return null;
    }

    /** Channel chosen on the tab (XBY, flag 10); commit on mobile data asks first, then takes a cloud phone and opens it live. */
    private Intent commitXby() throws Exception {
        YDLManager.getInstance().setMethodTypeTemp(2);
        YDLManager.getInstance().GameChannelId = 1011;
        IntentUtil.toCloudHookWebViewActivity(app, 101, 10);
        CloudHookHomePage p = page(next());
        tap(p.getWindow().getDecorView(), R.id.chhp_hook, "提交订单");
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(warn instanceof FlowWarningDialog);
        assertNull(mine("XBY"));
        warn.findViewById(R.id.tv_dfwl_confirm).performClick();
        return next();
    }

    @Test
    public void commitXbyOrderOpensCloudPhone() throws Exception {
        Intent live = commitXby();
        assertEquals(YDLCloudVisualizationActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(6, order(live.getLongExtra("INTENT_KEY_ORDER_ID", 0)).Status);
        assertEquals("com.starknights.game", live.getStringExtra("INTENT_KEY_GAME_PACKAGE"));
        assertTrue(live.getLongExtra("INTENT_KEY_SECONDS_MILLONS", 0) > 1700000);
    }

    /** On the phone: the session is reported, the script's settings run it, the page starts hooking; then screenshot and end. */
    @Test
    public void liveScreenStartsHookingThenShotAndEnd() throws Exception {
        Intent i = commitXby();
        CloudOrderApi.Detail o = order(i.getLongExtra("INTENT_KEY_ORDER_ID", 0));
        YDLCloudVisualizationActivity live = open(YDLCloudVisualizationActivity.class, i);
        await(() -> o.Status == 1 && o.SessionId != null, 10000);
        View root = live.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.tv_vycvcr_start_ydl_server) != null
                && root.findViewById(R.id.tv_vycvcr_start_ydl_server).isShown(), 10000);
        View block = find(root, YDLCloudVisualizationInterceptTouchView.class);
        assertFalse(block.isShown());
        // the float icon opens the order's script; its settings open over the game and run it
        View icon = root.findViewById(R.id.iv_vcvcl_floaticon);
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(root.findViewById(R.id.tv_vycvcsl_script_title).isShown());
        assertEquals("Star Knights 云手机代练", text(root, R.id.tv_vycvcsl_script_title));
        root.findViewById(R.id.tv_vycvcsl_script_detail).performClick();
        await(() -> find(root, CheckBox.class) != null, 10000);
        tap(root, R.id.handleScript, "运行脚本");
        await(() -> o.Status == 4, 10000);
        assertTrue(block.isShown());
        assertTrue(o.ScriptSettingInfo.contains("daily"));

        View page = ((Activity) opened.get(0).get()).getWindow().getDecorView();
        // the shot button shows once the page has the start's answer (a shot sent earlier would take that answer as its own)
        await(() -> page.findViewById(R.id.chhp_shot).isShown(), 10000);
        tap(page, R.id.chhp_shot, "截图");
        await(() -> o.ScreenImg != null && text(page, R.id.chhp_shot).equals("60s"), 10000);
        assertFalse(page.findViewById(R.id.chhp_shot).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", text(page, R.id.chhp_shot));
        opened.get(0).pause();
        assertTrue(SharepreferenceUtils.getSharedPreferencesToLong("Time_Remain_XBY_" + o.OrderID, 0) > System.currentTimeMillis() / 1000 + 50);
        opened.get(0).resume();
        await(() -> text(page, R.id.chhp_shot).endsWith("s"), 10000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(page, R.id.chhp_hook, "结束挂机");
        ShadowDialog.getLatestDialog().findViewById(R.id.dyc_confirm).performClick();
        await(() -> o.Status == 5, 10000);
    }

    /** The background video of a hooking order: heartbeats, and it closes after 10 minutes untouched. */
    @Test
    public void backVideoClosesWhenIdle() throws Exception {
        CloudHookHomePage p = page(stored("XBY", 4));
        tap(p.getWindow().getDecorView(), R.id.chhp_back_video, "查看画面");
        Intent i = next();
        assertEquals(YDLCloudBackVideoActivity.class.getName(), i.getComponent().getClassName());
        YDLCloudBackVideoActivity video = open(YDLCloudBackVideoActivity.class, i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(video.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(video.isFinishing());
        assertEquals("您已长时间未操作，为您退出画面", ShadowToast.getTextOfLatestToast());
    }

    /** Script hooking (XTH, flag 5): the account is asked for first, then hooking starts; the settings tab shows the script's settings. */
    @Test
    public void xthOrderNeedsAccountThenHooks() throws Exception {
        YDLManager.getInstance().setMethodTypeTemp(1);
        IntentUtil.toCloudHookWebViewActivity(app, 105, 5, 5501, "XTH", "mf-farm");
        CloudHookHomePage p = page(next());
        View v = p.getWindow().getDecorView();
        CloudOrderApi.Detail o = mine("XTH");
        tap(v, R.id.chhp_hook, "开始挂机");
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof CloudHomeBottomPop);
        View sheet = pop.getWindow().getDecorView();
        ViewGroup form = (ViewGroup) find(sheet, EditText.class).getParent();
        ((EditText) form.getChildAt(2)).setText("farmer");
        ((EditText) form.getChildAt(3)).setText("secret");
        form.getChildAt(4).performClick();
        await(() -> !text(v, R.id.chhp_account).isEmpty(), 10000);
        assertEquals("farmer", o.UserGameInfo.get("LoginName"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(v, R.id.chhp_hook, "开始挂机");
        await(() -> o.Status == 2 && text(v, R.id.chhp_hook).equals("结束挂机"), 10000);

        v.findViewById(R.id.chhp_tab_setting).performClick();
        Dialog set = ShadowDialog.getLatestDialog();
        assertTrue(set instanceof YGJScriptSetDialog);
        await(() -> find(set.getWindow().getDecorView(), CheckBox.class) != null, 10000);
        assertEquals("完成日常任务", find(set.getWindow().getDecorView(), CheckBox.class).getText().toString());
    }

    @Test
    public void notLoggedInGoesToLogin() throws Exception {
        LoginManager.getInstance().saveInfo(null);
        YDLManager.getInstance().setMethodTypeTemp(2);
        IntentUtil.toCloudHookWebViewActivity(app, 101, 10);
        CloudHookHomePage p = page(next());
        p.findViewById(R.id.chhp_hook).performClick();
        assertTrue(next().getComponent().getClassName().contains("Login"));
    }

    @Test
    public void noUsableOrderShowsNoUseView() throws Exception {
        YDLManager.getInstance().setMethodTypeTemp(2);
        IntentUtil.toCloudHookWebViewActivity(app, -1, 0);
        assertTrue(page(next()).findViewById(R.id.chhp_no_use).isShown());
    }

    /** A committed order whose cloud-phone time ran out can't be opened. */
    @Test
    public void expiredCloudPhoneTimeIsRefused() throws Exception {
        CloudOrderApi.Detail o = stored("XBY", 6);
        XBYOrderInfoDao.XBYOrderInfo rec = new XBYOrderInfoDao.XBYOrderInfo();
        rec.orderId = Long.parseLong(o.OrderID);
        rec.createTime = System.currentTimeMillis() - 3600 * 1000;
        XBYOrderInfoDao.getInstance().save(rec);
        CloudHookHomePage p = page(o);
        tap(p.getWindow().getDecorView(), R.id.chhp_hook, "登录游戏");
        assertEquals("游戏加载失败，请检查网络或重新提交订单后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The user's cloud phone runs another order: the server's pop-up shows, the order stays uncommitted. */
    @Test
    public void busyCloudPhonePopsUp() throws Exception {
        stored("XBY", 4).GameID = 102;
        CloudOrderApi.Detail o = stored("XBY", 0);
        CloudHookHomePage p = page(o);
        tap(p.getWindow().getDecorView(), R.id.chhp_hook, "提交订单");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dfwl_confirm).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CloudPhoneInfoDialog, 10000);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.viewRunning).isShown());
        assertEquals(0, o.Status);
    }
    /** Switching orders from the title's list, a pushed change, and paying with coins. */
    @Test
    public void switchOrderPushAndPay() throws Exception {
        CloudOrderApi.Detail a = stored("XBY", 0), b = stored("XTH", 0);
        CloudHookHomePage p = page(a);
        View v = p.getWindow().getDecorView();
        v.findViewById(R.id.chhp_title).performClick();
        assertTrue(v.findViewById(R.id.chhp_gray).isShown());
        CloudHookManageGameInfo row = new CloudHookManageGameInfo();
        row.OrderID = b.OrderID;
        row.OrderType = "XTH";
        EventBus.getDefault().post(new CloudHookEvent.SelectOrderEvent(row));
        await(() -> text(v, R.id.chhp_order_num).endsWith(b.OrderID) && text(v, R.id.chhp_hook).equals("开始挂机"), 10000);
        assertFalse(v.findViewById(R.id.chhp_gray).isShown());

        b.Status = 2;
        HookInfo push = new HookInfo();
        push.orderId = b.OrderID;
        push.orderType = "XTH";
        EventBus.getDefault().post(new CloudHookEvent.PushEvent(push));
        await(() -> text(v, R.id.chhp_hook).equals("结束挂机"), 10000);

        v.findViewById(R.id.chhp_pay).performClick();
        assertTrue(next().getComponent().getClassName().endsWith("Html5PageActivity"));
    }
    /** A start that fails before any session exists is reported and closes the screen (no blank screen left). */
    @Test
    public void failedStartIsReportedAndCloses() throws Exception {
        CloudOrderApi.Detail o = stored("XBY", 6);
        YDLCloudVisualizationActivity live = open(YDLCloudVisualizationActivity.class, new Intent(app, YDLCloudVisualizationActivity.class)
                .putExtra("INTENT_KEY_ORDER_ID", Long.parseLong(o.OrderID)).putExtra("INTENT_KEY_STATUE", 6));
        await(() -> live.isFinishing() && !o.HookLogs.isEmpty(), 10000);
        assertTrue(o.HookLogs.get(0).endsWith("QCIErr_INSTALL_FAIL"));
    }
}
