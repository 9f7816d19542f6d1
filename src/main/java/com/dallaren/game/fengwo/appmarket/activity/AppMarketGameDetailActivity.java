/*
 * Shows the details of one app-market game, chosen by the "gameId" intent extra. initDataBeforView
 * reads the intent extras. initData builds the presenter, the HttpHelper that swaps the loading,
 * empty and retry views, and the screenshot strip, then starts the first load. The presenter
 * reports back through loadsuccess and the onLoad callbacks, which forward to HttpHelper.
 * loadsuccess fills the header, tags, screenshot strip, text sections, spec rows and both download
 * buttons. It also sets isNewServiceOrAd, mSearchTopInfo and the two screenshot lists that the
 * click handlers read later.
 */
package com.dallaren.game.fengwo.appmarket.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.adapter.AppMarketGameDetailIntroductionRcyAdapter;
import com.dallaren.game.fengwo.appmarket.inf.IAppMarketGameDetailActivity;
import com.dallaren.game.fengwo.appmarket.presenter.AppMarketGameDetailPresenter;
import com.dallaren.game.fengwo.appmarket.respone.AppMarketGameDetailResponeInfo;
import com.dallaren.game.fengwo.appmarket.view.ExpandTextView;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwo.bean.SingleAPP;
import com.dallaren.game.fengwo.ui.view.TagListView;
import com.dallaren.game.fengwo.ui.widget.CrackGamePopupWindow;
import com.dallaren.game.fengwoscript.ui.local.FwScriptLocalLoadHelper;
import com.dallaren.game.inf.OnRecyclerViewItemClickListener;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.loadstate.view.LoadstatueViewFactory;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.model.ShareItemInfo;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.collectdata.CollectDataConstant;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.downloads.DownloadModel;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.downloads.ui.AppMarketDetailGmaeDownLoadBtn;
import com.dallaren.game.tools.downloads.ui.SingleGmaeDownLoadBtn;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.tools.preparadata.bean.AppShareInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SpacesItemDecoration;
import com.dallaren.game.utils.Util;
import com.dallaren.game.view.ActionBarFactory;
import com.dallaren.game.view.RippleView;
import com.dallaren.game.view.dialog.SharePopupCenterWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用商店游戏详情
 */

public class AppMarketGameDetailActivity extends BaseLocalActionbarActivity implements IAppMarketGameDetailActivity, View.OnClickListener {

    private RelativeLayout mRlaParent;
    private ImageView mImgGameIcon;
    private ImageView mImgGameMark;
    private TextView mTxtGameName;
    private TextView mTxtDownLoadNum;
    private TagListView mTagListView;
    private TextView mTxtOpenTime;
    private RecyclerView mRcyIntroduction;
    private LinearLayout mLlaBriefIntroduction;
    private ExpandTextView mExpandTxtBriefIntroduction;
    private LinearLayout mLlaGameFeature;
    private TextView mExpandTxtGameFeature;
    private LinearLayout mLlaTopUpRebate;
    private TextView mExpandTxtTopUpRebate;
    private AppMarketGameDetailPresenter mPresenter;
    private HttpHelper mHttpHelper;
    private TextView mTxtSize;
    private TextView mTxtVersion;
    private TextView mTxtSystem;
    private TextView mTxtType;
    private TextView mTxtLanguage;
    private TextView mTxtTime;
    private AppMarketDetailGmaeDownLoadBtn mDownLoadBtn;
    /**
     * Statistics label from the intent, or "" if missing; it goes into the preview event name, the
     * new-server jump's From field and the detail download button.
     */
    private String mTagStatistics;
    private View.OnClickListener onClickListener;
    private String mTitle;
    private ImageView mImgShare;
    /**
     * Game id from the intent, 0 if absent; it is passed to the presenter and reported as the
     * preview event's value.
     */
    private int mGameId;
    private AppMarketGameDetailResponeInfo mInfo;
    private SingleGmaeDownLoadBtn mSgdlDownLoadGame;
    private SearchTopInfo mSearchTopInfo;
    /**
     * True when the response carried NewServiceInfo; onClick uses it to choose between the
     * new-server screen and the ad in mSearchTopInfo.
     */
    private boolean isNewServiceOrAd;
    /**
     * Screenshot URLs kept index-aligned with mIntroductionLists, so an adapter position also
     * indexes the URL list handed to the preview popup.
     */
    private List<String> mImgList;
    /**
     * Starts at 1 and is overwritten by the response's Direction; a value of 0 is mapped to 1
     * wherever it is passed on.
     */
    public int mDirection;
    private AppMarketGameDetailIntroductionRcyAdapter mIntroductionAdapter;
    private List<AppMarketGameDetailResponeInfo.ResUr> mIntroductionLists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_market_game_detail);
    }

    @Override
    public void initDataBeforView() {
        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null as
        // empty, so a missing or blank title becomes "".
        mTitle = !TextUtils.isEmpty(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : "";
        mGameId = getIntent().getIntExtra("gameId", 0);
        mTagStatistics = !TextUtils.isEmpty(getIntent().getStringExtra("tagStatistics")) ? getIntent().getStringExtra("tagStatistics") : "";
        mDirection = 1;
    }

    @Override
    public void initActionBar() {
        ActionBarFactory factory = new ActionBarFactory();
        factory.initActionbarForUnRight(this,
                new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // Clears the collect-data guid before closing, the same as the system back
                        // path in onBackPressed.
                        CollectDataConstant.resetGuidNull();
                        finish();
                    }
                }, mTitle, null);
    }

    @Override
    public void onBackPressed() {
        CollectDataConstant.resetGuidNull();
        super.onBackPressed();
    }

    @Override
    public void initView() {
        mRlaParent = (RelativeLayout) findViewById(R.id.aamgd_rla_parent);
        mImgGameIcon = (ImageView) findViewById(R.id.aamgd_img_title);
        mImgGameMark = (ImageView) findViewById(R.id.aamgd_img_mark);
        mTxtGameName = (TextView) findViewById(R.id.fw_w_recommend_game_name);
        mTxtDownLoadNum = (TextView) findViewById(R.id.aamgd_txt_down_load_numm);
        mTagListView = (TagListView) findViewById(R.id.aamgd_taglsv);
        mTxtOpenTime = (TextView) findViewById(R.id.aamgd_txt_open_tiem);
        mRcyIntroduction = (RecyclerView) findViewById(R.id.aamgd_rcy_introduction);
        mLlaBriefIntroduction = (LinearLayout) findViewById(R.id.aamgd_lla_brief_introduction);
        mExpandTxtBriefIntroduction = (ExpandTextView) findViewById(R.id.aamgd_expandtxt_brief_introduction);
        mLlaGameFeature = (LinearLayout) findViewById(R.id.aamgd_lla_game_feature);
        mExpandTxtGameFeature = (TextView) findViewById(R.id.aamgd_expandtxt_game_feature);
        mLlaTopUpRebate = (LinearLayout) findViewById(R.id.aamgd_lla_top_up_rebate);
        mExpandTxtTopUpRebate = (TextView) findViewById(R.id.aamgd_expandtxt_top_up_rebate);
        mTxtSize = (TextView) findViewById(R.id.aamgd_txt_size);
        mTxtVersion = (TextView) findViewById(R.id.aamgd_txt_version);
        mTxtSystem = (TextView) findViewById(R.id.aamgd_txt_system);
        mTxtType = (TextView) findViewById(R.id.aamgd_txt_type);
        mTxtLanguage = (TextView) findViewById(R.id.aamgd_txt_language);
        mTxtTime = (TextView) findViewById(R.id.aamgd_txt_time);
        mDownLoadBtn = (AppMarketDetailGmaeDownLoadBtn) findViewById(R.id.go_to_voucher_float);
        mImgShare = (ImageView) findViewById(R.id.aamgd_img_share);
        mSgdlDownLoadGame = (SingleGmaeDownLoadBtn) findViewById(R.id.aamgd_sgdl_down_load_game);
    }

    @Override
    public void initData() {
        // Retry handler for the load-state views; it must be assigned before getLoadEmpty() below
        // passes it to the no-data view.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendRequest();
            }
        };
        mPresenter = new AppMarketGameDetailPresenter(this, this, mGameId);
        mImgList = new ArrayList<>();
        // Any load HttpHelper asks for, including retries, goes through loadData to
        // mPresenter.sendRequest, so the presenter must exist before this helper is used.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), mRlaParent, null, getLoadEmpty(), null, onClickListener), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.sendRequest();
            }
        });
        // Starts the initial load through HttpHelper.
        mHttpHelper.firstdata();

        mIntroductionLists = new ArrayList<>();
        mIntroductionAdapter = new AppMarketGameDetailIntroductionRcyAdapter(this, mIntroductionLists);
        mIntroductionAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
            }

            @Override
            public void onItemClick(View view, String data, int position) {
                // Only image resources (ResType 1) open the preview. Because loadsuccess fills
                // both lists together, the same position picks the matching URL in mImgList.
                if (mIntroductionLists.get(position).ResType == 1) {
                    // Example: Direction 0 is shown as 1, and 2 stays 2, matching the value given
                    // to the adapter in loadsuccess.
                    CrackGamePopupWindow mPoppuWindow = new CrackGamePopupWindow(mImgList, position, mDirection == 0 ? 1 : mDirection);
                    // The y offset is the status bar height, so the popup is placed just below the
                    // status bar.
                    mPoppuWindow.showAtLocation(view, Gravity.TOP, 0, (int) Util.getStatusBarHeight(AppMarketGameDetailActivity.this));
                    // The event name joins the statistics label. With mTagStatistics "home", it
                    // reads "应用详情页-home-点击预览图", and the game id is sent as a string.
                    CollectDataManager.getInstance().onEvent(BaseApplication.getInstance().getBaseContext(), "应用详情页-" + mTagStatistics + "-点击预览图", mGameId + "", "5014");
                }
            }
        });
        LinearLayoutManager llamg_introduction = new LinearLayoutManager(this);
        // Horizontal layout, so the screenshots scroll sideways in one row.
        llamg_introduction.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcyIntroduction.setLayoutManager(llamg_introduction);
        SpacesItemDecoration itemspace_introduction = new SpacesItemDecoration(6);
        mRcyIntroduction.addItemDecoration(itemspace_introduction);
        mRcyIntroduction.setAdapter(mIntroductionAdapter);
    }

    @Override
    public void initListener() {
        mTxtOpenTime.setOnClickListener(this);
        mImgShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The open-time line has two meanings. If the game has new-server info, it opens the
        // today-new-server screen tagged with this page's label. Otherwise it runs the detail-page
        // ad fetched in loadsuccess.
        if (v.getId() == R.id.aamgd_txt_open_tiem) {
            if (isNewServiceOrAd) {
                AdBaseInfo itemInfo = new AdBaseInfo();
                itemInfo.From = mTagStatistics;
                IntentUtil.toTodayNewServerActivity(this, itemInfo);
            } else {
                AdBaseInfo itemInfo = new AdBaseInfo();
                // Copies the ad's title, command and arguments into an AdBaseInfo so the shared ad
                // click handler can run it.
                itemInfo.Title = mSearchTopInfo.Title;
                itemInfo.Command = mSearchTopInfo.ExecCommand;
                itemInfo.CommandArgs = mSearchTopInfo.ExecArgs;
                new AdOnClick().adonClick(this, itemInfo, 3);
            }
        }
        if (v.getId() == R.id.aamgd_img_share) {
            //分享
            try {
                AppShareInfo appShareInfo = PreparaLoadManager.getInstance().getAppShareInfo();
                if (appShareInfo != null) {
                    ShareItemInfo itemInfo = new ShareItemInfo(appShareInfo.Url, appShareInfo.Content, appShareInfo.Logo, appShareInfo.Title, 2L);
                    SharePopupCenterWindow shareBoard = new SharePopupCenterWindow(this, itemInfo);
                    shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private View getLoadEmpty() {
        // Empty-state view under mRlaParent, whose tap reloads through onClickListener.
        return LoadstatueViewFactory.getNoDataView2(this, mRlaParent, onClickListener);
    }

    @Override
    public void loadsuccess(AppMarketGameDetailResponeInfo info) {
        // The load state is marked successful before the null check, so a null response still
        // leaves the loading view.
        mHttpHelper.onLoadSuccess();
        if (info != null) {
            mInfo = info;
            // Replaces the action bar title taken from the intent with the app name from the
            // response, when the custom action bar view exists.
            if (getActionBar() != null && getActionBar().getCustomView() != null) {
                TextView header_title = (TextView) getActionBar().getCustomView().findViewById(R.id.actionbar_header_name_tv);
                header_title.setText(!TextUtils.isEmpty(info.AppName) ? info.AppName : "");
            }
            if (!TextUtils.isEmpty(info.AppIcon)) {
                GlideManager.glide(BaseApplication.getInstance(), mImgGameIcon, info.AppIcon, R.drawable.game_image_default_9);
            } else {
                mImgGameIcon.setImageResource(R.drawable.game_image_default_9);
            }
            // SuperScriptTags is loaded as an image URL for the corner badge; the badge is hidden
            // when it is empty.
            if (!TextUtils.isEmpty(info.SuperScriptTags)) {
                GlideManager.glide(BaseApplication.getInstance(), mImgGameMark, info.SuperScriptTags, R.drawable.fw_w_first_send_icon_red);
                mImgGameMark.setVisibility(View.VISIBLE);
            } else {
                mImgGameMark.setVisibility(View.GONE);
            }
            mTxtGameName.setText(!TextUtils.isEmpty(info.AppName) ? info.AppName : "");
            // The download count is hidden, although its text is still filled.
            mTxtDownLoadNum.setVisibility(View.GONE);
            mTxtDownLoadNum.setText(!TextUtils.isEmpty(info.DownNum) ? info.DownNum : "");
            // Calls trim() directly, so FeaturesTags and AppTags must be non-null.
            mTagListView.setTextView(info.FeaturesTags.trim(), info.AppTags.trim(), 4);
            // A non-empty NewServiceInfo is formatted by the presenter. Otherwise the line shows
            // the ad title, or the line is hidden when no ad is available.
            if (!TextUtils.isEmpty(info.NewServiceInfo)) {
                isNewServiceOrAd = true;
                mTxtOpenTime.setText(mPresenter.getTodayServiceTxt(info.NewServiceInfo));
            } else {
                isNewServiceOrAd = false;
                mSearchTopInfo = ADManager.getInstance().getAppMarketDetailAd();
                if (mSearchTopInfo != null) {
                    mTxtOpenTime.setText(!TextUtils.isEmpty(mSearchTopInfo.Title) ? mSearchTopInfo.Title : "");
                } else {
                    mTxtOpenTime.setVisibility(View.GONE);
                }
            }
            // An empty ResUrlList skips this block, so earlier screenshots and the earlier
            // mDirection stay in place.
            if (info.ResUrlList.size() > 0) {
                mIntroductionLists.clear();
                mImgList.clear();
                // Keeps only ResType 1 entries. Example: types [1, 2, 1] give two items at
                // positions 0 and 1 in both lists.
                for (int i = 0; i < info.ResUrlList.size(); i++) {
                    if (info.ResUrlList.get(i).ResType == 1) {
                        mIntroductionLists.add(info.ResUrlList.get(i));
                        mImgList.add(info.ResUrlList.get(i).ResUrl);
                    }
                }
                mDirection = info.Direction;
                mIntroductionAdapter.setType(mDirection == 0 ? 1 : mDirection);
                mIntroductionAdapter.notifyDataSetChanged();
            }
            // Each optional text section is filled when present and hidden, with its whole
            // container, when empty.
            if (!TextUtils.isEmpty(info.AppBrief)) {
                mExpandTxtBriefIntroduction.setData(info.AppBrief);
            } else {
                mLlaBriefIntroduction.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.GameFeatures)) {
                mExpandTxtGameFeature.setText(info.GameFeatures);
            } else {
                mLlaGameFeature.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.RechargeRebate)) {
                mExpandTxtTopUpRebate.setText(info.RechargeRebate);
            } else {
                mLlaTopUpRebate.setVisibility(View.GONE);
            }
            mTxtSize.setText(!TextUtils.isEmpty(info.FileSize) ? info.FileSize : "");
            mTxtVersion.setText(!TextUtils.isEmpty(info.OfficialVersion) ? info.OfficialVersion : "");
            mTxtSystem.setText(!TextUtils.isEmpty(info.AdaptFirmware) ? info.AdaptFirmware : "");
            mTxtType.setText(!TextUtils.isEmpty(info.CategoryName) ? info.CategoryName : "");
            mTxtLanguage.setText(!TextUtils.isEmpty(info.GameLang) ? info.GameLang : "");
            mTxtTime.setText(!TextUtils.isEmpty(info.DateStr) ? info.DateStr : "");
            // One download record built from the response feeds both download buttons. The numeric
            // Id is converted to a string.
            ApkDownloadInfo mApkDownloadInfo = DownloadModel.createAppMarketApkDownloadInfo(info.FileUrl, info.AppName, info.PackageName, info.AppIcon, info.Id + "");
            mApkDownloadInfo.innerVersion = info.InnerVersion;
            mDownLoadBtn.setInfo(mApkDownloadInfo, info, mTagStatistics);

            SingleAPP singleapp = new SingleAPP();
            singleapp.setAppIcon(info.AppIcon);
            singleapp.setGameID(info.Id + "");
            singleapp.setAppName(info.AppName);
            mSgdlDownLoadGame.setInfo(mApkDownloadInfo, singleapp, 3, 0);
        }
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onLoadComplete() {
        // Completion is treated the same as success for the load-state view.
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }
}
