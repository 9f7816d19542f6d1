package com.dallaren.game.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.R;
import com.dallaren.game.js.JsCallAndroid;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.pay.VipPayJsCallAndroid;
import com.dallaren.game.view.index.IndexListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import billing.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen (ads, articles, help) and its JS bridges. */
public class WebPageJobsTest extends BackendTestBase {
    private static final String AD = "http://a.gamehub.example/web/ad/vip.html";
    private static final String PAID = "http://a.gamehub.example/web/ad/paid.html";

    @After
    public void tearDown() {
        Billing.setPaidForTest(false);
        LoginManager.getInstance().saveInfo(null);
    }

    /** Opens the page the way the ads do (IntentUtil.toTemporary) and starts the screen it asks for. */
    private static Html5PageActivity open(String url, int where) {
        AdResultInfoItem item = new AdResultInfoItem();
        item.setAdName("VIP特惠");
        item.setAdUrl(url);
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.toTemporary(app, item, where);
        Intent i = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Html5PageActivity.class, i).setup().get();
    }

    private static ShadowWebView web(Html5PageActivity a) {
        return shadowOf(a.mWebView);
    }

    private static String title(Html5PageActivity a) {
        return ((TextView) a.findViewById(R.id.actionbar_header_name_tv)).getText().toString();
    }

    @Test
    public void adPageLoadsWithAccountParams() {
        UserInfo u = new UserInfo();
        u.UserID = 4711;
        u.UserName = "webuser";
        LoginManager.getInstance().saveInfo(u);
        Html5PageActivity a = open(AD, 3);
        assertEquals("VIP特惠", title(a));
        String url = web(a).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AD + "?&"));
        assertTrue(url, url.contains("&userid=4711&") && url.contains("&username=webuser&"));
        // The loading state gives way to the page once it has loaded.
        assertNull(a.mWebView.getFrameLayout().getParent());
        web(a).getWebViewClient().onPageFinished(a.mWebView, url);
        assertTrue(a.mWebView.getFrameLayout().getParent() != null);
    }

    @Test
    public void noParamsKeepsTheRawUrl() {
        assertEquals(AD, web(open(AD, Html5PageActivity.FLAG_NO_ADD_PARAMS)).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsFailedStateAndRetries() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Html5PageActivity a = open(AD, 3);
        assertNull(web(a).getLastLoadedUrl());
        assertEquals(app.getString(R.string.sweep_code_error3), ShadowToast.getTextOfLatestToast());
        View retry = a.findViewById(R.id.go_feedback_tv);
        assertEquals(View.VISIBLE, retry.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        retry.performClick();
        assertTrue(web(a).getLastLoadedUrl().startsWith(AD));
    }

    @Test
    public void backWalksHistoryThenReturnsHome() {
        Html5PageActivity a = open(AD, 2);
        View back = a.findViewById(R.id.ab_back_rv);
        web(a).setCanGoBack(true);
        back.performClick();
        assertEquals(1, web(a).getGoBackInvocations());
        web(a).setCanGoBack(false);
        back.performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dallaren.game.activity.GunDamMainActivity", home.getComponent().getClassName());
        assertEquals(IndexListView.class.getName(), home.getStringExtra("main_view_class_key"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(a.isFinishing());
    }

    @Test
    public void helpOpensTheHelpPage() {
        Html5PageActivity a = open(AD, 3);
        a.findViewById(R.id.actionbar_header_right_btn1).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        AdResultInfoItem item = (AdResultInfoItem) help.getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        assertEquals(MyValues.getInstance().DEFAULT_HELP_URL, item.getAdUrl());
    }

    @Test
    public void pageScriptSetsTitleAndHidesTitleBar() {
        Html5PageActivity a = open(AD, 3);
        JsCallAndroid js = new JsCallAndroid(a, 0);
        js.setTitle("开通会员");
        js.setTitleBarShow(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开通会员", title(a));
        assertEquals(View.GONE, a.findViewById(R.id.rlay_ad_01).getVisibility());
    }

    @Test
    public void payBridgeAnswersUnpaid() {
        Html5PageActivity a = open(AD, 3);
        String before = web(a).getLastLoadedUrl();
        new VipPayJsCallAndroid(a).pay("vip_month", PAID);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(before, web(a).getLastLoadedUrl());
        // Only a paid order (which only a test can make) leads on to the success page.
        Billing.setPaidForTest(true);
        new VipPayJsCallAndroid(a).pay("vip_month", PAID);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAID, web(a).getLastLoadedUrl());
    }

    @Test
    public void feedTopicPageListsItsGameZonesAndOpensTheTappedOne() throws Exception {
        IntentUtil.toStidPage(RuntimeEnvironment.getApplication(), 1, 1);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TopicSearchInfoActivity a = Robolectric.buildActivity(TopicSearchInfoActivity.class, i).setup().get();
        await(() -> a.findViewById(R.id.topic_search_lv) != null, 10000); // back from behind the loading view
        ListAdapter ad = ((ListView) a.findViewById(R.id.topic_search_lv)).getAdapter();
        assertEquals(2, ad.getCount());
        assertEquals("Star Knights", ad.getItem(0));
        ListView zones = (ListView) a.findViewById(R.id.topic_search_lv);
        zones.performItemClick(zones, 0, 0);
        assertEquals(101, shadowOf(a).getNextStartedActivity().getLongExtra("topic_id_key", 0));
    }
}
