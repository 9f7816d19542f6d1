package com.dallaren.game.tools.ad;

import android.app.Activity;
import android.content.Intent;

import com.dallaren.game.fengwo.appmarket.view.AppMarketView;
import com.dallaren.game.fengwo.rootview.FreeRootView;
import com.dallaren.game.fengwo.ui.widget.YDLhookView;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.view.index.IndexListView;
import com.dallaren.game.view.vip.VipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each kind of ad (new Command, old AdObject) reaches its screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdRouteTest {
    private static final String G = "com.dallaren.game.";
    private static final String WEB = G + "activity.Html5PageActivity", MAIN = G + "activity.GunDamMainActivity";
    private static final String URL = "http://a.gamehub.example/web/ad/guide.html";

    private final AdBaseInfo info = new AdBaseInfo();
    /** The screen's class, or the action for the system browser. */
    private final String target;
    /** The page a LOCAL ad shows in the main screen. */
    private final String page;

    public AdRouteTest(String command, String args, int adObject, String target, String page) {
        info.Command = command;
        info.CommandArgs = args;
        info.AdObject = adObject;
        info.url = URL;
        info.STID = 1;
        info.TopicID = 1000;
        info.Title = "广告";
        this.target = target;
        this.page = page;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {1} {2}")
    public static List<Object[]> ads() {
        return Arrays.asList(new Object[][]{
                {"NL", URL, 0, WEB, null},
                {"ZFSM", URL, 0, WEB, null},
                {"CZXF", URL, 0, WEB, null},
                {"BYSB", URL, 0, WEB, null},
                {"WL", URL, 0, Intent.ACTION_VIEW, null},
                {"ZT", "1", 0, G + "activity.TopicSearchInfoActivity", null},
                {"ZQ", "1000", 0, G + "activity.TopicInfoActivity", null},
                {"HB", "1", 0, G + "redenvelop.activity.RedGuiActivity", null},
                {"XF", "0", 0, G + "fengwo.appmarket.activity.TodayNewServerActivity", null},
                {"YXZT", "5", 0, G + "fengwo.appmarket.activity.AppMarketListActivity", null},
                {"YXFL", "5", 0, G + "fengwo.appmarket.activity.AppMarketListActivity", null},
                {"YXXQ", "1000", 0, G + "fengwo.appmarket.activity.AppMarketGameDetailActivity", null},
                {"LOCAL", "INDEXT", 0, MAIN, IndexListView.class.getName()},
                {"LOCAL", "YDL", 0, MAIN, YDLhookView.class.getName()},
                {"LOCAL", "FROOT", 0, MAIN, FreeRootView.class.getName()},
                {"LOCAL", "MARKET", 0, MAIN, AppMarketView.class.getName()},
                {"LOCAL", "VIP", 0, MAIN, VipView.class.getName()},
                {"LOCAL", "WACTION", 0, G + "fengwo.ui.activity.cloud.YDLCloudHookSplendidAdActivity", null},
                {"LOCAL", "SACTION", 0, G + "fengwo.ui.activity.cloud.YDLCloudHookOnHookStrategyActivity", null},
                {"LOCAL", "HB", 0, G + "redenvelop.activity.RedGuiActivity", null},
                // Old ads: no Command, the AdObject says where.
                {null, null, 1, G + "activity.TopicSearchInfoActivity", null},
                {null, null, 2, G + "redenvelop.activity.RedGuiActivity", null},
                {null, null, 3, Intent.ACTION_VIEW, null},
                {null, null, 4, G + "activity.TopicInfoActivity", null},
                {null, null, 5, G + "activity.SummerWebActivity", null},
                {null, null, 0, WEB, null},
        });
    }

    @Test
    public void adReachesItsScreen() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new AdOnClick().adonClick(a, info, 3);
        Intent i = shadowOf(a).getNextStartedActivity();
        if (Intent.ACTION_VIEW.equals(target)) {
            assertEquals(target, i.getAction());
            assertEquals(URL, i.getDataString());
        } else {
            assertEquals(target, i.getComponent().getClassName());
        }
        if (page != null) assertEquals(page, i.getStringExtra("main_view_class_key"));
    }
}
