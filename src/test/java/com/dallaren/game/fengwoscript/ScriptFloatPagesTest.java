package com.dallaren.game.fengwoscript;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.activity.login.LoginPhoneActivity;
import com.dallaren.game.fengwoscript.ui.ScriptLoginView;
import com.dallaren.game.fengwoscript.ui.ScriptRaqView;
import com.dallaren.game.fengwoscript.ui.pop.ScriptAdvanceView;
import com.dallaren.game.vip.bean.VipAdResultInfo;
import com.dallaren.game.vip.event.VipEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The floating pages: advanced settings (VIP and anti-detection flags), FAQ, the login wait. */
@RunWith(RobolectricTestRunner.class)
public class ScriptFloatPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void advancedPageAsksANonVipToOpenVipAndHidesSkipWhenAntiDetectionIsForced() {
        VipAdResultInfo perm = new VipAdResultInfo();
        perm.AntiDetectionFlag = 1;
        perm.IsReceiveCard = 1;
        ScriptAdvanceView v = new ScriptAdvanceView(app, perm);
        assertEquals(View.VISIBLE, v.findViewById(R.id.noVipLL).getVisibility());
        assertEquals(app.getString(R.string.pop_open_vip_download_advanced), ((TextView) v.findViewById(R.id.updateBtn)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.skipBtn).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.pop_receive_card).getVisibility());
    }

    @Test
    public void faqPageLoadsTheFaqSite() {
        final WebView[] web = new WebView[1]; // the loading view stands in its place until the page ends
        ScriptRaqView v = new ScriptRaqView(app) {
            @Override
            public void initView() {
                super.initView();
                web[0] = (WebView) findViewById(R.id.vip_ad_webview);
            }
        };
        assertEquals("http://www.faq-portal.example/", shadowOf(web[0]).getLastLoadedUrl());
        shadowOf(web[0]).getWebViewClient().onPageFinished(web[0], "http://www.faq-portal.example/");
        assertEquals(web[0], v.findViewById(R.id.vip_ad_webview));
    }

    @Test
    public void loginWaitClosesOnAnExpiredSessionAndOpensPhoneLogin() {
        ScriptLoginView.show(app);
        ScriptLoginView wait = (ScriptLoginView) ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, 5));
        assertFalse(wait.isShowing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.out_time_again_login_failure), ShadowToast.getTextOfLatestToast());
    }
}
