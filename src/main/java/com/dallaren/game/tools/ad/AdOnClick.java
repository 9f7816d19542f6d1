/*
 * Routes ad and feed-item clicks to in-app screens, web pages or other installed apps. adonClick
 * hides the ADManager ad windows and resets the SHOW_HELT preference. It then picks one of two
 * paths: the legacy path (old) keyed on the numeric AdObject when Command is empty, or newAd keyed
 * on the Command string with CommandArgs as its argument. popToNewAd handles popup ads through the
 * popTo* variants of the IAdClick methods. The static adapter handlers and adFloatAd dispatch feed
 * entries from TwitterInfo or TopicsInfo, and topic clicks also fire an analytics event and a
 * click-count GET request whose response is ignored.
 */
package com.dallaren.game.tools.ad;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.cyjh.util.PackageUtil;
import com.cyjh.util.StringUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.activity.SummerWebActivity;
import com.dallaren.game.activity.TopicSearchInfoActivity;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.appmarket.view.AppMarketView;
import com.dallaren.game.fengwo.rootview.FreeRootView;
import com.dallaren.game.fengwo.ui.widget.YDLhookView;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.TopicsInfo;
import com.dallaren.game.model.TwitterInfo;
import com.dallaren.game.model.request.UserCentreRequestInfo;
import com.dallaren.game.redenvelop.activity.RedGuiActivity;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.view.index.IndexListView;
import com.dallaren.game.view.vip.VipView;

import java.util.List;

/**
 * Implements IAdClick and holds no fields, so one instance can serve any number of callers.
 */
public class AdOnClick implements IAdClick {

    public AdOnClick() {

    }

    /**
     * Main entry for ad clicks; where identifies the calling screen and is passed on to most
     * navigation helpers unchanged.
     */
    public void adonClick(final Context mContext, AdBaseInfo mAdInfo,
                          final int where) {
        // The right and bottom ad windows kept by ADManager are hidden before any navigation
        // starts.
        ADManager.getInstance().hiddenADPWinRight();
        ADManager.getInstance().hiddenADPWinBottom();
        // SHOW_HELT is reset to false on every click; newAd sets it back to true only for ZFSM and
        // BYSB, so the flag always reflects the latest click.
        SharepreferenceUtils.setSharePreferencesToBoolean(MyValues.getInstance().SHOW_HELT, false);

        // An empty Command (as judged by StringUtil.isEmpty) marks an ad described by AdObject,
        // url and IfBrower instead of Command/CommandArgs.
        if (StringUtil.isEmpty(mAdInfo.Command)) {
            old(mContext, mAdInfo, where);
        } else {
            newAd(mContext, mAdInfo, where);
        }

    }


    /**
     * 原有广告的点击跳转
     *
     * @param mContext
     * @param mAdInfo
     * @param where
     */
    private void old(final Context mContext, AdBaseInfo mAdInfo, final int where) {
        // AdObject is compared against the type constants in MyValues; a value matching none of
        // them falls through to the generic URL handling at the end.
        int typeType = mAdInfo.AdObject;
        if (typeType == MyValues.getInstance().AD_TO_TOPIC_TEM) {
            // When IfBrower is 1 this branch starts nothing, because no browser path exists for
            // this type.
            if (mAdInfo.IfBrower != 1) {
                IntentUtil.toStidPage(mContext, mAdInfo.STID, where);
            }

        } else if (typeType == MyValues.getInstance().AD_TO_RED_PACKET) {
            UMManager.getInstance().onEvent(mContext, "WXRedPacketDoorClick");
            // Opens the red-packet screen with the caller's where value after logging the
            // UMManager event.
            IntentUtil.toActivity(mContext, where);
        } else if (typeType == MyValues.getInstance().AD_TO_OUT_OF_BROWSER) {
            IntentUtil.toOutOfBrowser(mContext, mAdInfo.url);
        } else if (typeType == MyValues.getInstance().AD_TO_TOPIC_PACKET) {
            IntentUtil.toSearchForTopicResultActivity(mContext, mAdInfo.TopicID, where);
        } else if (typeType == MyValues.getInstance().AD_TO_TOPIC_ACT) {
            if (mAdInfo.IfBrower != 1) {
                // Builds a TopicsInfo from the ad's source, url and title for the activity-topic
                // screen.
                TopicsInfo tInfo = new TopicsInfo();
                tInfo.From = mAdInfo.From;
                tInfo.setFromWhere(where);
                tInfo.setUrl(mAdInfo.url);
                tInfo.setSTitle(mAdInfo.Title);
                IntentUtil.toActTopic(tInfo, mContext, where);
            }
        } else {
            String path = mAdInfo.url;
            if (path != null && (path.trim().startsWith("http") || path.trim().startsWith("HTTP"))) {
                // IfBrower 1 opens the URL externally; any other value opens it in-app through
                // toTemporary with an AdResultInfoItem.
                if (mAdInfo.IfBrower == 1) {
                    IntentUtil.toOutOfBrowser(mContext, path);
                } else {

                    AdResultInfoItem infoItem = new AdResultInfoItem();
                    infoItem.From = mAdInfo.From;
                    infoItem.setAdUrl(path);
                    infoItem.setAdName(mAdInfo.Title);
                    IntentUtil.toTemporary(mContext, infoItem, where);
                }

            }
        }

    }

    /**
     * 新广告的点击跳转类型
     */
    private void newAd(final Context mContext, AdBaseInfo mAdInfo, final int where) {
        // An empty CommandArgs makes the click a no-op for every command, even XF, YXZT and YXFL,
        // which receive the whole AdBaseInfo.
        if (!TextUtils.isEmpty(mAdInfo.CommandArgs)) {
            // Command is non-empty here because adonClick calls newAd only in that case. Five
            // LOCAL targets return at once. WACTION, SACTION and HB fall through to the chain
            // below, which has no LOCAL branch, so nothing further happens for them.
            if (mAdInfo.Command.equals("LOCAL")) {
                if ("INDEXT".equals(mAdInfo.CommandArgs)) {
                    String toViewName = IndexListView.class.getName();
                    // toGunDamMainActivity receives the view class name as the screen for the main
                    // activity to show.
                    IntentUtil.toGunDamMainActivity(mContext, toViewName);
                    return;
                } else if ("YDL".equals(mAdInfo.CommandArgs)) {
                    String toViewName = YDLhookView.class.getName();
                    IntentUtil.toGunDamMainActivity(mContext, toViewName);
                    return;
                } else if ("FROOT".equals(mAdInfo.CommandArgs)) {
                    String toViewName = FreeRootView.class.getName();
                    IntentUtil.toGunDamMainActivity(mContext, toViewName);
                    return;
                } else if ("MARKET".equals(mAdInfo.CommandArgs)) {
                    String toViewName = AppMarketView.class.getName();
                    IntentUtil.toGunDamMainActivity(mContext, toViewName);
                    return;
                } else if ("VIP".equals(mAdInfo.CommandArgs)) {
                    String toViewName = VipView.class.getName();
                    IntentUtil.toGunDamMainActivity(mContext, toViewName);
                    return;
                } else if ("WACTION".equals(mAdInfo.CommandArgs)) {
                    IntentUtil.toYDLCloudHookSplendidAdActivity(mContext);
                } else if ("SACTION".equals(mAdInfo.CommandArgs)) {
                    UMManager.getInstance().onEvent(mContext, "YGJ003");
                    IntentUtil.toYDLCloudHookOnHookStrategyActivity(mContext);
                } else if ("HB".equals(mAdInfo.CommandArgs)) {
                    // Passes the fixed value 2 as where, not the caller's where.
                    IntentUtil.toActivity(mContext, 2);
                }

            }
            // Second dispatch on Command; each command name maps to one IAdClick method or
            // IntentUtil target.
            if (mAdInfo.Command.equals("WL")) {
                toOutWebPage(mContext, mAdInfo.CommandArgs, where);
            } else if (mAdInfo.Command.equals("NL")) {//NL
                //跳转内链
                SharepreferenceUtils.setSharePreferencesToBoolean(MyValues.getInstance().SHOW_HELT, false);
                // Opens CommandArgs as the page URL in-app, with Title as the page name.
                toInWebPage(mContext, mAdInfo, where);
            } else if (mAdInfo.Command.equals("ZT")) {//ZT
                //跳转专题
                toSubject(mContext, mAdInfo.CommandArgs, where);
            } else if (mAdInfo.Command.equals("ZQ")) {//ZQ
                //跳转专区
                toGameZone(mContext, mAdInfo.CommandArgs, where);
            } else if (mAdInfo.Command.equals("HB")) {//HB
                //跳转红包
                toRedPacket(mContext, mAdInfo.CommandArgs, where);
            } else if (mAdInfo.Command.equals("APP")) {//APP
                //跳转打开应用
                toOpenApp(mContext, mAdInfo.CommandArgs, where);
            } else if (mAdInfo.Command.equals("XF")) {//XF
                //跳转最新新服
                toTodayNewServer(mContext, mAdInfo);
            } else if (mAdInfo.Command.equals("YXZT")) {
                // YXZT and YXFL make the same call; any difference between them reaches the list
                // screen only through the fields of mAdInfo, such as Command.
                IntentUtil.toAppMarketListActivity(mContext, mAdInfo);
            } else if (mAdInfo.Command.equals("YXFL")) {

                IntentUtil.toAppMarketListActivity(mContext, mAdInfo);

            } else if (mAdInfo.Command.equals("YXXQ")) {
                // Integer.valueOf throws NumberFormatException for a non-numeric CommandArgs, and
                // nothing here catches it, so it propagates to the caller of adonClick.
                IntentUtil.toAppMarketGameDetailActivity(mContext, mAdInfo.Title, Integer.valueOf(mAdInfo.CommandArgs), mAdInfo.From);
            } else if (mAdInfo.Command.equals("ZFSM")) {
                // ZFSM and BYSB set SHOW_HELT to true before opening the in-app page, while CZXF
                // leaves it false as set in adonClick; otherwise all three take the NL path.
                SharepreferenceUtils.setSharePreferencesToBoolean(MyValues.getInstance().SHOW_HELT, true);
                toInWebPage(mContext, mAdInfo, where);
            } else if (mAdInfo.Command.equals("CZXF")) {
                toInWebPage(mContext, mAdInfo, where);
            } else if (mAdInfo.Command.equals("BYSB")) {
                SharepreferenceUtils.setSharePreferencesToBoolean(MyValues.getInstance().SHOW_HELT, true);
                toInWebPage(mContext, mAdInfo, where);
            }
        }
    }


    /**
     * 弹出广告的点击跳转
     *
     * @param mContext
     * @param mAdInfo
     * @param where
     */
    public void popToNewAd(final Context mContext, AdBaseInfo mAdInfo, final int where) {
        // Popup variant: it does not hide ad windows, touch SHOW_HELT or check CommandArgs, and it
        // calls equals directly on Command. Only WL, NL, ZT, ZQ, APP and LOCAL are handled; other
        // commands are ignored.
        if (mAdInfo.Command.equals("WL")) {
            // WL and APP both call toScriptService(mContext, 2) before leaving for the external
            // page or app.
            IntentUtil.toScriptService(mContext, 2);
            popToOutWebPage(mContext, mAdInfo.CommandArgs, where);
        } else if (mAdInfo.Command.equals("NL")) {//NL
            //跳转内链
            popToInWebPage(mContext, mAdInfo, where);
        } else if (mAdInfo.Command.equals("ZT")) {//ZT
            //跳转专题
            popToSubject(mContext, mAdInfo.CommandArgs, where);
        } else if (mAdInfo.Command.equals("ZQ")) {//ZQ
            //跳转专区
            popToGameZone(mContext, mAdInfo.CommandArgs, where);
        } else if (mAdInfo.Command.equals("APP")) {//APP
            //跳转打开应用
            IntentUtil.toScriptService(mContext, 2);
            popToOpenApp(mContext, mAdInfo.CommandArgs, where);

        } else if (mAdInfo.Command.equals("LOCAL")) {
            // Uses the same LOCAL view targets as newAd, without the WACTION, SACTION and HB
            // cases.
            if ("INDEXT".equals(mAdInfo.CommandArgs)) {
                String toViewName = IndexListView.class.getName();
                IntentUtil.toGunDamMainActivity(mContext, toViewName);
                return;
            } else if ("YDL".equals(mAdInfo.CommandArgs)) {
                String toViewName = YDLhookView.class.getName();
                IntentUtil.toGunDamMainActivity(mContext, toViewName);
                return;
            } else if ("FROOT".equals(mAdInfo.CommandArgs)) {
                String toViewName = FreeRootView.class.getName();
                IntentUtil.toGunDamMainActivity(mContext, toViewName);
                return;
            } else if ("MARKET".equals(mAdInfo.CommandArgs)) {
                String toViewName = AppMarketView.class.getName();
                IntentUtil.toGunDamMainActivity(mContext, toViewName);
                return;
            } else if ("VIP".equals(mAdInfo.CommandArgs)) {
                String toViewName = VipView.class.getName();
                IntentUtil.toGunDamMainActivity(mContext, toViewName);
                return;
            }

        }
    }

    /**
     * 跳转最新新服
     *
     * @param mAdBaseInfo
     */
    private void toTodayNewServer(Context mContext, AdBaseInfo mAdBaseInfo) {
        // The whole AdBaseInfo is passed so the new-server screen can read any of its fields.
        IntentUtil.toTodayNewServerActivity(mContext, mAdBaseInfo);
    }

    /**
     * 跳转打开应用
     *
     * @param commandArgs
     * @param where
     */
    private void toOpenApp(Context mContext, String commandArgs, int where) {
        // Ignores mContext and where, and passes the application instance and the package name in
        // commandArgs to PackageUtil.getOpenApp; a missing package is only logged.
        try {
            PackageUtil.getOpenApp(BaseApplication.getInstance(), commandArgs);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param mContext
     * @param topicsInfo 首页信息流 的点击事件
     */
    public void adFloatAd(Context mContext, TopicsInfo topicsInfo) throws Exception {

        // SType 1 or 3 with IfBrower 1 opens the URL externally. With IfBrower not 1, SType 1/3
        // opens a red-packet or web screen and 2/4 opens topic search, and then the click is
        // reported. For example, SType 2 with IfBrower 1 matches no branch, so nothing opens and
        // nothing is reported.
        if (topicsInfo.getSType() == 3 && topicsInfo.getIfBrower() == 1) {
            IntentUtil.toOutOfBrowser1(mContext, topicsInfo.getUrl());
        } else if (topicsInfo.getSType() == 1 && topicsInfo.getIfBrower() == 1) {
            IntentUtil.toOutOfBrowser1(mContext, topicsInfo.getUrl());
        } else if (topicsInfo.getIfBrower() != 1) {


            if (topicsInfo.getSType() == 1 || topicsInfo.getSType() == 3) {

                // The literal url "/redpackage" selects the red-packet screen instead of a web
                // page.
                if ("/redpackage".equals(topicsInfo.getUrl())) {
                    UMManager.getInstance().onEvent(mContext, "WXRedPacketDoorClick");

                    Intent i = IntentUtil.toHomeResutIntent(mContext, RedGuiActivity.class);
                    // Tells RedGuiActivity it was reached from this path through the value 2.
                    i.putExtra(MyValues.getInstance().WHERE_TO_REDPAGE, 2);
                    mContext
                            .startActivity(i);

                } else {
                    Intent i = IntentUtil.toHomeResutIntent(mContext, SummerWebActivity.class);
                    Bundle b = new Bundle();
                    // setFromWhere(2) changes the caller's topicsInfo before it is serialized into
                    // the Bundle.
                    topicsInfo.setFromWhere(2);
                    b.putSerializable(MyValues.getInstance().TOPIC_TO_HTML5_INTENT,
                            topicsInfo);
                    i.putExtras(b);
                    mContext.startActivity(i);
                }
            } else if (topicsInfo.getSType() == 2 || topicsInfo.getSType() == 4) {
                Intent i = IntentUtil.toHomeResutIntent(mContext, TopicSearchInfoActivity.class);
                i.putExtra("where", 1);
                i.putExtra("STID", topicsInfo.getID());
                mContext.startActivity(i);
            }

            // Reporting runs whenever IfBrower is not 1, even if SType is outside 1–4 and no
            // screen was opened.
            try {
                // 上传专题点击次数
                UMManager.getInstance().onEvent(mContext, "专题点击");
                // The listener callbacks are empty and the parser returns the raw string, so the
                // response is never acted on.
                ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(
                        new IUIDataListener() {

                            @Override
                            public void uiDataSuccess(Object arg0) {

                            }

                            @Override
                            public void uiDataError(VolleyError arg0) {

                            }
                        }, new IAnalysisJson() {

                    @Override
                    public Object getData(String arg0) {
                        return arg0;
                    }
                });

                // The query carries the current user ID from LoginManager and the topic ID;
                // toPrames turns them into the query string.
                UserCentreRequestInfo tjInfo = new UserCentreRequestInfo();
                tjInfo.setUserID(LoginManager.getInstance().getUid());
                tjInfo.setSTID(topicsInfo.getID());

                String url = "http://a.appserver.example/api/STClick?"
                        + tjInfo.toPrames();
                // The first argument here is this AdOnClick instance, whereas
                // HotActivityAdapterClick passes the Context.
                mActivityHttpHelper.sendGetRequest(this, url,
                        MyValues.getInstance().TIME_OUT);

            } catch (Exception e) {

                // A failure while building or sending the report is only logged, so the navigation
                // already started is unaffected.
                e.printStackTrace();
            }
        }
    }

    /**
     * 信息流点击跳转事件
     *
     * @param context
     * @param i
     */
    public static void TopicInfoAdapterOnClick(Context context,
                                               TwitterInfo i) {
        // Differs from TwitterAdapterOnClick only in lacking an AD_TO_OUT_OF_BROWSER branch, and
        // always uses 2 as where. tInfo uses getUrl and is read only by the AD_TO_TOPIC_ACT
        // branch, while link handling uses getAdAddUrl.
        TopicsInfo tInfo = new TopicsInfo();
        tInfo.setFromWhere(2);
        tInfo.setUrl(i.getUrl());
        tInfo.setSTitle(i.getSTitle());

        String path = i.getAdAddUrl();
        int typeType = i.getAdObject();
        if (typeType == MyValues.getInstance().AD_TO_TOPIC_TEM) {
            if (i.getIfBrower() != 1) {
                IntentUtil.toStidPage(context, i.getSTID(), 2);
            }

        } else if (typeType == MyValues.getInstance().AD_TO_TOPIC_ACT) {
            if (i.getIfBrower() != 1) {
                IntentUtil.toActTopic(tInfo, context, 2);
            }
        } else if (typeType == MyValues.getInstance().AD_TO_RED_PACKET) {
            UMManager.getInstance().onEvent(context, "WXRedPacketDoorClick");
            IntentUtil.toActivity(context, 2);
        } else if (path != null
                && (path.trim().startsWith("http") || path.trim().startsWith(
                "HTTP"))) {
            // IfBrower 1 opens externally; otherwise the link opens in-app under the item's ad
            // name.
            if (i.getIfBrower() == 1) {
                IntentUtil.toOutOfBrowser(context, path);
            } else {
                AdResultInfoItem infoItem = new AdResultInfoItem();
                infoItem.setAdUrl(path);
                infoItem.setAdName(i.getAdName());
                IntentUtil.toTemporary(context, infoItem, 2);
            }

        }
    }

    /**
     * 信息流点击跳转事件
     *
     * @param context
     * @param i
     */
    public static void TwitterAdapterOnClick(Context context,
                                             TwitterInfo i) {
        // The same dispatch as old, but it reads TwitterInfo getters and uses 2 as where in every
        // branch.
        String path = i.getAdAddUrl();
        TopicsInfo tInfo = new TopicsInfo();
        tInfo.setFromWhere(2);
        tInfo.setUrl(i.getUrl());
        tInfo.setSTitle(i.getSTitle());
        int typeType = i.getAdObject();
        if (typeType == MyValues.getInstance().AD_TO_TOPIC_TEM) {
            if (i.getIfBrower() != 1) {
                IntentUtil.toStidPage(context, i.getSTID(), 2);
            }

        } else if (typeType == MyValues.getInstance().AD_TO_TOPIC_ACT) {
            if (i.getIfBrower() != 1) {
                IntentUtil.toActTopic(tInfo, context, 2);
            }

        } else if (typeType == MyValues.getInstance().AD_TO_RED_PACKET) {
            UMManager.getInstance().onEvent(context, "WXRedPacketDoorClick");
            IntentUtil.toActivity(context, 2);
        } else if (typeType == MyValues.getInstance().AD_TO_OUT_OF_BROWSER) {
            // Opens path directly, without the http prefix check the fallback branch applies.
            IntentUtil.toOutOfBrowser(context, path);
        } else {
            if (path != null
                    && (path.trim().startsWith("http") || path.trim()
                    .startsWith("HTTP"))) {
                if (i.getIfBrower() == 1) {
                    IntentUtil.toOutOfBrowser(context, path);
                } else {

                    AdResultInfoItem infoItem = new AdResultInfoItem();
                    infoItem.setAdUrl(path);
                    infoItem.setAdName(i.getAdName());
                    IntentUtil.toTemporary(context, infoItem, 2);
                }

            }
        }
    }

    /**
     * 信息流点击跳转事件
     *
     * @param context
     * @param info
     */
    public static void HotActivityAdapterClick(final Context context,
                                               TopicsInfo info) {

        // SType 5 is turned into a YXZT market-list request, mirroring newAd. Command and
        // CommandArgs are overwritten on the caller's object with its STID as text, for example
        // STID 42 becomes "42".
        if (info.getSType() == 5) {
            info.Command = "YXZT";
            info.CommandArgs = String.valueOf(info.getSTID());
            IntentUtil.toAppMarketListActivity(context, info);
        } else if (info.getSType() == 3 && info.getIfBrower() == 1) {
            IntentUtil.toOutOfBrowser(context, info.getUrl());

        } else if (info.getSType() == 1 && info.getIfBrower() == 1) {
            IntentUtil.toOutOfBrowser(context, info.getUrl());

        } else if (info.getIfBrower() != 1) {

            if (info.getSType() == 1 || info.getSType() == 3) {


                // As in adFloatAd, "/redpackage" selects the red-packet screen; any other url
                // opens the activity-topic screen.
                if ("/redpackage".equals(info.getUrl())) {
                    UMManager.getInstance().onEvent(context,
                            "WXRedPacketDoorClick");

                    IntentUtil.toActivity(context, 2);
                } else {
                    IntentUtil.toActTopic(info, context, 2);
                }
            } else if (info.getSType() == 2 || info.getSType() == 4) {
                // Unlike adFloatAd, this builds the Intent directly and sets no "where" extra.
                Intent toActivityTopics = new Intent(context,
                        TopicSearchInfoActivity.class);
                toActivityTopics.putExtra("STID", info.getID());
                context.startActivity(toActivityTopics);
            }

            // Same click reporting as in adFloatAd, here bound to the passed Context.
            try {
                // 上传专题点击次数
                UMManager.getInstance().onEvent(context, "专题点击");
                ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(
                        new IUIDataListener() {

                            @Override
                            public void uiDataSuccess(Object arg0) {

                            }

                            @Override
                            public void uiDataError(VolleyError arg0) {

                            }
                        }, new IAnalysisJson() {

                    @Override
                    public Object getData(String arg0) {
                        return arg0;
                    }
                });

                UserCentreRequestInfo tjInfo = new UserCentreRequestInfo();
                tjInfo.setUserID(LoginManager.getInstance().getUid());
                tjInfo.setSTID(info.getID());

                String url = "http://a.appserver.example/api/STClick?"
                        + tjInfo.toPrames();
                mActivityHttpHelper.sendGetRequest(context, url,
                        MyValues.getInstance().TIME_OUT);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * WL opens CommandArgs as an external link via toOutOfBrowser1; where is unused.
     */
    @Override
    public void toOutWebPage(Context mContext, String commandArgs, int where) {
        IntentUtil.toOutOfBrowser1(mContext, commandArgs);
    }

    @Override
    public void toInWebPage(Context mContext, AdBaseInfo adBaseInfo, int where) {
        // CommandArgs supplies the page URL and Title the display name for the in-app page.
        AdResultInfoItem adInfo = new AdResultInfoItem();
        adInfo.setAdName(adBaseInfo.Title);
        adInfo.setAdUrl(adBaseInfo.CommandArgs);
        IntentUtil.toTemporary(mContext, adInfo, where);
    }

    @Override
    public void toSubject(Context mContext, String commandArgs, int where) {
        try {
            // Parses the topic ID, so "123" becomes 123L. A non-numeric or empty string throws, is
            // caught and logged, and the click then does nothing.
            long id = Long.valueOf(commandArgs);
            IntentUtil.toStidPage(mContext, id, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toGameZone(Context mContext, String commandArgs, int where) {
        try {
            // Same parse-or-log rule as toSubject, but the ID opens the zone search-result screen.
            long id = Long.valueOf(commandArgs);
            IntentUtil.toSearchForTopicResultActivity(mContext, id, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toRedPacket(Context mContext, String commandArgs, int where) {
        // commandArgs is unused; the red-packet screen opens with the caller's where after the
        // event is logged.
        UMManager.getInstance().onEvent(mContext, "WXRedPacketDoorClick");
        IntentUtil.toActivity(mContext, where);
    }

    /**
     * 跳转外链
     *
     * @param mContext
     * @param commandArgs
     * @param where
     */
    @Override
    public void popToOutWebPage(Context mContext, String commandArgs, int where) {
        // Popup form of toOutWebPage, going through popToOutOfBrowser1.
        IntentUtil.popToOutOfBrowser1(mContext, commandArgs);
    }

    /**
     * 跳转内链
     *
     * @param mContext
     * @param adBaseInfo
     * @param where
     */
    @Override
    public void popToInWebPage(Context mContext, AdBaseInfo adBaseInfo, int where) {
        // Same mapping as toInWebPage, with Title as the name and CommandArgs as the URL, but it
        // opens through popToTemporary.
        AdResultInfoItem adInfo = new AdResultInfoItem();
        adInfo.setAdName(adBaseInfo.Title);
        adInfo.setAdUrl(adBaseInfo.CommandArgs);
        IntentUtil.popToTemporary(mContext, adInfo, where);
    }

    /**
     * 跳转专题
     *
     * @param mContext
     * @param commandArgs
     * @param where
     */
    @Override
    public void popToSubject(Context mContext, String commandArgs, int where) {
        try {
            long id = Long.valueOf(commandArgs);
            // Same parse-or-log rule as toSubject, routed through popToStidPage.
            IntentUtil.popToStidPage(mContext, id, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转专区
     *
     * @param mContext
     * @param commandArgs
     * @param where
     */
    @Override
    public void popToGameZone(Context mContext, String commandArgs, int where) {
        try {
            long id = Long.valueOf(commandArgs);
            // Same parse-or-log rule as toGameZone, routed through the pop variant.
            IntentUtil.popToSearchForTopicResultActivity(mContext, id, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转打开应用
     *
     * @param mContext
     * @param commandArgs
     * @param where
     */
    @Override
    public void popToOpenApp(Context mContext, String commandArgs, int where) {
        try {
            // Throws NameNotFoundException when commandArgs names no installed package; the catch
            // below only logs it.
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(
                    commandArgs, 0);
            // Asks the package manager for launcher activities inside that single package.
            Intent resolveIntent = new Intent(
                    android.content.Intent.ACTION_MAIN, null);
            resolveIntent
                    .addCategory(android.content.Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);
            List<ResolveInfo> apps = mContext.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);
            // a package without a launcher activity yields no entry
            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            // No launcher activity means the method does nothing; with several, the first returned
            // is started.
            if (ri != null) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK is needed to start an activity from a non-Activity context. CLEAR_TOP
                // and RESET_TASK_IF_NEEDED make Android bring an existing task of that app forward
                // the way a launcher tap does.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                ComponentName cn = new ComponentName(packageName, className);

                intent.setComponent(cn);
                mContext.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
