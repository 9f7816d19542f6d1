package com.dallaren.game.tools.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.enums.AdTypeEnum;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.TopicsInfo;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.view.dialog.IndexADpopwinInBottom;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.WebApi;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ads: fetched and handed to each page, popups, and the feed and floating-window clicks. */
public class AdJobsTest extends BackendTestBase {
    private boolean updated;

    public void onEvent(Event.AdUpdate e) {
        updated = true;
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void adsReachEachPlaceAndTheHomePopupOpensItsPage() throws Exception {
        EventBus.getDefault().register(this);
        try {
            ADManager.getInstance().getAdList();
            await(() -> updated, 10000);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        ADManager m = ADManager.getInstance();
        assertEquals(2, m.getIndexAdList().size());
        assertEquals("MARKET", m.getindexeAd().ExecArgs);
        assertEquals(3, m.getCrackGamesAd().UserType);
        // The script list reads its ad from the prefs.
        List<?> script = (List<?>) SharepreferenceUtils.jsonToClass(RuntimeEnvironment.getApplication(),
                "share_cache_file", "share_cache_index_page_ad_node_ygj_script_ad");
        assertEquals("云挂机", ((SearchTopInfo) script.get(0)).Title);

        Activity a = activity();
        View root = a.getWindow().getDecorView();
        m.setAdRefreshSuccess(null);
        m.init(AdTypeEnum.getIntValue("首页"), AdTypeEnum.getIntValue(a.getString(com.dallaren.game.R.string.popup)));
        m.showADPWinBottom(root, a);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof IndexADpopwinInBottom && pop.isShowing());
        // A tap opens the ad's page; the popup goes.
        ((FrameLayout) pop.getContentView()).getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        AdResultInfoItem item = (AdResultInfoItem) web.getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        assertEquals("http://a.gamehub.example/web/ad/vip.html", item.getAdUrl());
        assertTrue(!pop.isShowing());
        // Closed by its mark, it stays closed.
        m.showADPWinBottom(root, a);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((FrameLayout) pop.getContentView()).getChildAt(1).performClick();
        m.showADPWinBottom(root, a);
        assertSame(pop, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void appAdRequestIsSent() throws Exception {
        final AtomicInteger calls = new AtomicInteger();
        backend.on("http://a.appserver.example/api/AppAd", q -> {
            calls.incrementAndGet();
            return Backend.ok(null);
        });
        NewAdInfoManager.getInstance().requestAdData();
        await(() -> calls.get() == 1, 10000);
        WebApi.register(backend);
    }

    @Test
    public void feedTopicOpensItsPageAndCountsTheClick() throws Exception {
        Activity a = activity();
        TopicsInfo t = new TopicsInfo();
        t.ID = 2;
        t.SType = 1;
        t.STitle = "夏日活动";
        t.url = "http://a.gamehub.example/web/ad/guide.html";
        int before = backend.list("stclick").size();
        new AdOnClick().adFloatAd(a, t);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dallaren.game.activity.SummerWebActivity", i.getComponent().getClassName());
        await(() -> backend.list("stclick").size() == before + 1, 10000);
        assertTrue(backend.<String>list("stclick").contains("0:2"));
        // The topic page forwards to the web page screen, back to home.
        Activity s = Robolectric.buildActivity(com.dallaren.game.activity.SummerWebActivity.class, i).setup().get();
        Intent web = shadowOf(s).getNextStartedActivity();
        assertEquals(t.url, ((AdResultInfoItem) web.getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT)).getAdUrl());
        assertEquals(2, web.getIntExtra(MyValues.getInstance().TO_AD_FROM_WHERE, 0));
    }

    @Test
    public void floatingWindowAdOpensFromOutsideAnActivity() {
        Application app = RuntimeEnvironment.getApplication();
        AdBaseInfo info = new AdBaseInfo();
        info.Command = "NL";
        info.CommandArgs = "http://a.gamehub.example/web/ad/guide.html";
        new AdOnClick().popToNewAd(app, info, 3);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dallaren.game.activity.Html5PageActivity", i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
