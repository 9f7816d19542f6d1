package com.dallaren.game.view.vip;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.activity.AccountInsureActivity;
import com.dallaren.game.activity.AccountSafe;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.ui.activity.MyScriptActivity;
import com.dallaren.game.fengwo.ui.activity.OneKeyHookActivity;
import com.dallaren.game.fengwo.ui.activity.SweepCodeActivity;
import com.dallaren.game.floatingwindow.FloingSetActivity;
import com.dallaren.game.tools.db.FwScriptInfoDao;
import com.dallaren.game.utils.FloatWindowManager;
import com.dallaren.game.utils.IntentUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import backend.Backend;
import backend.VipApi;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account insurance, the one-key hook order page, the floating-window guide and the scan (extraction) code. */
public class VipToolsJobsTest extends VipTestBase {

    public static class RedBagAsked {
        int times;

        public void onEvent(IndexListViewEvent.ShowRedDialog e) {
            times++;
        }
    }

    @Test
    public void insuranceIsForVips() throws Exception {
        Backend.User u = signIn(false, false);
        AccountSafe s = start(AccountSafe.class);
        s.findViewById(R.id.account_safe_apply).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, insured(u));
        u.IsVip = 1;
        com.dallaren.game.manager.LoginManager.getInstance().getInfo().IsVip = 1;
        s.findViewById(R.id.account_safe_apply).performClick();
        AccountInsureActivity a = next(s, AccountInsureActivity.class);
        ((EditText) a.findViewById(R.id.account_insure_game_et)).setText("梦幻西游");
        ((EditText) a.findViewById(R.id.account_insure_account_et)).setText("acc1");
        a.findViewById(R.id.account_insure_submit).performClick();
        await(a::isFinishing, 10000);
        assertEquals(1, insured(u));
    }

    private static long insured(Backend.User u) {
        return backend.<String[]>list(VipApi.INSURE).stream().filter(r -> r[0].equals("" + u.UCID)).count();
    }

    @Test
    public void oneKeyHookPageOpensWithItsTask() throws Exception {
        IntentUtil.toOneKeyHookActivityByTaskPId(RuntimeEnvironment.getApplication(), 5, 2);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OneKeyHookActivity a = Robolectric.buildActivity(OneKeyHookActivity.class, i).setup().get();
        Field f = OneKeyHookActivity.class.getDeclaredField("webView");
        f.setAccessible(true);
        WebView web = (WebView) f.get(a);
        assertEquals("http://a.game-service.example/WebSite?moduleName=toorder&taskPId=5&source=2", shadowOf(web).getLastLoadedUrl());
        // Loading until the page has loaded.
        assertNull(a.findViewById(R.id.oneKeyHookWebView));
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(web, a.findViewById(R.id.oneKeyHookWebView));
        a.showInfo();
        assertEquals("submit success!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceCheckShowsTheGuideAndItsFirstCloseAsksForTheRedBag() {
        Activity host = start(Activity.class);
        FloatWindowManager.showFloatWindow(host, true);
        FloingSetActivity g = next(host, FloingSetActivity.class);
        assertEquals("您的手机", ((TextView) g.findViewById(R.id.phone_name)).getText().toString());
        RedBagAsked sub = new RedBagAsked();
        EventBus.getDefault().register(sub);
        g.findViewById(R.id.seting).performClick();
        g.findViewById(R.id.know_string).performClick();
        assertTrue(g.isFinishing());
        FloingSetActivity again = start(FloingSetActivity.class);
        again.findViewById(R.id.know_string).performClick();
        EventBus.getDefault().unregister(sub);
        assertEquals(1, sub.times);
    }

    @Test
    public void extractionCodeSavesTheScriptToMyScripts() throws Exception {
        SweepCodeActivity a = Robolectric.buildActivity(SweepCodeActivity.class).setup().get();
        EditText key = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.weep_code_key_et);
        key.setText("WRONG1");
        ShadowDialog.getLatestDialog().findViewById(R.id.weep_code_submit_tv).performClick();
        await(() -> "提取码无效".equals(ShadowToast.getTextOfLatestToast()), 10000);
        key.setText("k7q2m9");
        ShadowDialog.getLatestDialog().findViewById(R.id.weep_code_submit_tv).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null, 10000);
        next(a, MyScriptActivity.class);
        assertEquals("副本自动刷", FwScriptInfoDao.getInstance().queryAllDesc().get(0).ScriptName);
        assertTrue(new File(FwScriptInfoDao.getInstance().queryAllDesc().get(0).ScriptPath).length() > 0);
    }
}
