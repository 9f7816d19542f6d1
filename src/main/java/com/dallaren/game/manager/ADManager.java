package com.dallaren.game.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.android.volley.VolleyError;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.model.AdResultInfoItem;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.view.dialog.ChildUpdateToFatherPopWin;
import com.dallaren.game.view.dialog.IndexADpopwinInBottom;
import com.dallaren.game.view.dialog.IndexADpopwinInRight;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * The app's ads (AdList): each place's ad, and the popup / floating ads of a page, picked by the
 * page and kind that init() sets (AdTypeEnum codes). New ads post Event.AdUpdate and tell the
 * pages' listeners; the script list's ad is kept in the prefs it reads.
 */
public class ADManager {
    private static ADManager sInstance;

    /** AdList's data. */
    public static class AdInfo {
        public List<SearchTopInfo> IndexAd;
        public SearchTopInfo IndexTopAd;
        public List<SearchTopInfo> YDLAd;
        public SearchTopInfo CrackGamesAd;
        public SearchTopInfo AppMarketDetailAd;
        public List<SearchTopInfo> ScriptListAd;
        public List<AdResultInfoItem> PopAd;
    }

    public interface AdRefreshSuccess {
        void showBotAd(IndexADpopwinInBottom bottomPopWin, int pageId);

        void showRigAd(IndexADpopwinInRight rightPopWin, int pageId);

        void showNewAd();
    }

    private AdInfo mInfo;
    private int mPage, mType;
    private IndexADpopwinInBottom mBottom, mBottomTopic;
    private IndexADpopwinInRight mRight;
    private ChildUpdateToFatherPopWin mChildToFather;
    /** Ads the user closed; they stay closed while the app runs. */
    private final Set<AdResultInfoItem> mClosed = new HashSet<>();
    private AdRefreshSuccess mAdRefreshSuccess, mAdRefreshSuccess2;

    public static synchronized ADManager getInstance() {
        if (sInstance == null) sInstance = new ADManager();
        return sInstance;
    }

    public void getAdList() {
        try {
            new ActivityHttpHelper(new IUIDataListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void uiDataSuccess(Object o) {
                    ResultWrapper<AdInfo> r = (ResultWrapper<AdInfo>) o;
                    if (r.getCode() != 1 || r.getData() == null) return;
                    mInfo = r.getData();
                    SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "share_cache_file",
                            "share_cache_index_page_ad_node_ygj_script_ad", mInfo.ScriptListAd);
                    EventBus.getDefault().post(new Event.AdUpdate());
                    if (mAdRefreshSuccess != null) mAdRefreshSuccess.showNewAd();
                    if (mAdRefreshSuccess2 != null) mAdRefreshSuccess2.showNewAd();
                }

                @Override
                public void uiDataError(VolleyError error) {
                    error.printStackTrace();
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<AdInfo>>() {
                    });
                }
            }).sendGetRequest(this, HttpConstants.API_GET_AD_LIST + new BaseRequestInfo().toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sets the page and kind of ad that the next show call looks for. */
    public void init(int page, int type) {
        mPage = page;
        mType = type;
    }

    private AdResultInfoItem find() {
        if (mInfo == null || mInfo.PopAd == null) return null;
        for (AdResultInfoItem item : mInfo.PopAd) {
            if (item.getAdPage() == mPage && item.getAdType() == mType && !mClosed.contains(item)) return item;
        }
        return null;
    }

    private View.OnClickListener closer(final AdResultInfoItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClosed.add(item);
            }
        };
    }

    public void showADPWinBottom(View view, Activity activity) {
        AdResultInfoItem item = find();
        if (item == null || activity.isFinishing()) return;
        hiddenADPWinBottom();
        mBottom = new IndexADpopwinInBottom(activity, item, closer(item));
        if (mAdRefreshSuccess != null) mAdRefreshSuccess.showBotAd(mBottom, mPage);
        else mBottom.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void showADPWinRight(View view, Activity activity) {
        AdResultInfoItem item = find();
        if (item == null || activity.isFinishing()) return;
        hiddenADPWinRight();
        mRight = new IndexADpopwinInRight(activity, item, closer(item));
        if (mAdRefreshSuccess != null) mAdRefreshSuccess.showRigAd(mRight, mPage);
        else mRight.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /** A topic page's popup ad, which comes with the topic's own data. */
    public void showADPWinBottomTopic(View view, Activity activity, AdResultInfoItem item, long twId) {
        if (item == null || activity.isFinishing() || mClosed.contains(item)) return;
        hiddenADPWinBottomTopic();
        mBottomTopic = new IndexADpopwinInBottom(activity, item, closer(item));
        if (mAdRefreshSuccess2 != null) mAdRefreshSuccess2.showBotAd(mBottomTopic, mPage);
        else mBottomTopic.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void hiddenADPWinBottom() {
        if (mBottom != null && mBottom.isShowing()) mBottom.dismiss();
    }

    public void hiddenADPWinRight() {
        if (mRight != null && mRight.isShowing()) mRight.dismiss();
    }

    public void hiddenADPWinBottomTopic() {
        if (mBottomTopic != null && mBottomTopic.isShowing()) mBottomTopic.dismiss();
    }

    /** The "use the official app" popup, when the official package is installed beside this one. */
    public void showChildToFatherPopWin(Activity activity, View view) {
        if (activity.isFinishing() || (mChildToFather != null && mChildToFather.isShowing())) return;
        mChildToFather = new ChildUpdateToFatherPopWin(activity, 1);
        mChildToFather.showAtLocation(view, 0, 0, 0);
    }

    public void hideChildToFatherPopWin() {
        if (mChildToFather != null && mChildToFather.isShowing()) mChildToFather.dismiss();
    }

    public AdRefreshSuccess getAdRefreshSuccess() {
        return mAdRefreshSuccess;
    }

    public void setAdRefreshSuccess(AdRefreshSuccess l) {
        mAdRefreshSuccess = l;
    }

    public void removeAdRefreshSuccess() {
        mAdRefreshSuccess = null;
    }

    public void setAdRefreshSuccess2(AdRefreshSuccess l) {
        mAdRefreshSuccess2 = l;
    }

    public void removeAdRefreshSuccess2() {
        mAdRefreshSuccess2 = null;
    }

    /** The home page's carousel; never null. */
    public List<SearchTopInfo> getIndexAdList() {
        return mInfo == null || mInfo.IndexAd == null ? new ArrayList<SearchTopInfo>() : mInfo.IndexAd;
    }

    /** The home page's ad above its shortcuts. */
    public SearchTopInfo getindexeAd() {
        return mInfo == null ? null : mInfo.IndexTopAd;
    }

    /** The cloud-hook page's banner. */
    public List<SearchTopInfo> getmIndextPage() {
        return mInfo == null ? null : mInfo.YDLAd;
    }

    public SearchTopInfo getCrackGamesAd() {
        return mInfo == null ? null : mInfo.CrackGamesAd;
    }

    public SearchTopInfo getAppMarketDetailAd() {
        return mInfo == null ? null : mInfo.AppMarketDetailAd;
    }
}
