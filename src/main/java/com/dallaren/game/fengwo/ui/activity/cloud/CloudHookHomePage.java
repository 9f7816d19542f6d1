package com.dallaren.game.fengwo.ui.activity.cloud;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.cloudhook.ui.YGJScriptSetDialog;
import com.dallaren.game.constants.Constants;
import com.dallaren.game.fengwo.bean.Notices;
import com.dallaren.game.fengwo.event.CloudHookEvent;
import com.dallaren.game.fengwo.presenter.cloud.CloudHookHomePagePresenter;
import com.dallaren.game.fengwo.ui.inf.CloudHookHomePageView;
import com.dallaren.game.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationScriptSetView;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The cloud-hook order page: an order's state, account, screenshot, logs and script settings, and the button that
 * commits, starts or ends it. Extras (IntentUtil.toCloudHookWebViewActivity): INTENT_KEY_GAME_ID (an order id for
 * flags 1-4 and 9, else a game id), "fromFlag", "orderType", "ScriptID", "OnlyID".
 */
public class CloudHookHomePage extends BaseLocalActionbarActivity implements CloudHookHomePageView, View.OnClickListener {
    private CloudHookHomePagePresenter mPresenter;
    private TextView title, topStop, tabState, tabSetting, hookBtn, shot, noShot, loginGame, backVideo, loginTip,
            orderNum, tryTime, price, sgb, account, headLogin, notice, settingCover, failed;
    private ImageView headImg;
    private View stateView, payRow, accountRow, noUse, gray, loading;
    private FrameLayout settingView;
    private LinearLayout logs;
    private CheckBox agreeSgb;
    private YDLCloudVisualizationScriptSetView scriptSetView;
    private SZScriptInfo scriptInfo;
    private String scriptSetting;
    private long scriptOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_hook_home_page);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        title = findViewById(R.id.chhp_title);
        topStop = findViewById(R.id.chhp_top_stop);
        tabState = findViewById(R.id.chhp_tab_state);
        tabSetting = findViewById(R.id.chhp_tab_setting);
        hookBtn = findViewById(R.id.chhp_hook);
        shot = findViewById(R.id.chhp_shot);
        noShot = findViewById(R.id.chhp_no_shot);
        loginGame = findViewById(R.id.chhp_login_game);
        backVideo = findViewById(R.id.chhp_back_video);
        loginTip = findViewById(R.id.chhp_login_tip);
        orderNum = findViewById(R.id.chhp_order_num);
        tryTime = findViewById(R.id.chhp_try_time);
        price = findViewById(R.id.chhp_price);
        sgb = findViewById(R.id.chhp_sgb);
        account = findViewById(R.id.chhp_account);
        headLogin = findViewById(R.id.chhp_head_login);
        notice = findViewById(R.id.chhp_notice);
        settingCover = findViewById(R.id.chhp_setting_cover);
        failed = findViewById(R.id.chhp_failed);
        headImg = findViewById(R.id.chhp_head_img);
        stateView = findViewById(R.id.chhp_state);
        payRow = findViewById(R.id.chhp_pay_row);
        accountRow = findViewById(R.id.chhp_account_row);
        noUse = findViewById(R.id.chhp_no_use);
        gray = findViewById(R.id.chhp_gray);
        loading = findViewById(R.id.chhp_loading);
        settingView = findViewById(R.id.chhp_setting);
        logs = findViewById(R.id.chhp_logs);
        agreeSgb = findViewById(R.id.chhp_agree_sgb);
    }

    @Override
    public void initData() {
        mPresenter = new CloudHookHomePagePresenter(this, this);
        mPresenter.register();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        for (View v : new View[]{findViewById(R.id.chhp_back), findViewById(R.id.chhp_change_game), title, topStop, tabState, tabSetting, hookBtn, shot, noShot,
                loginGame, backVideo, headLogin, headImg, agreeSgb, findViewById(R.id.chhp_pay), settingCover, failed, notice})
            v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chhp_back) finish();
        else if (id == R.id.chhp_title) mPresenter.manageGame(v);
        else if (id == R.id.chhp_change_game) mPresenter.toCloudHookGameChooseActivity();
        else if (id == R.id.chhp_top_stop) mPresenter.stopYunGame();
        else if (id == R.id.chhp_tab_state) mPresenter.setTabState(true);
        else if (id == R.id.chhp_tab_setting) mPresenter.setTabSetting();
        else if (id == R.id.chhp_hook) mPresenter.hookDeal(hookBtn);
        else if (id == R.id.chhp_shot) mPresenter.getShot(v);
        else if (id == R.id.chhp_no_shot) mPresenter.hideShotHintView(v);
        else if (id == R.id.chhp_login_game) mPresenter.loginGame();
        else if (id == R.id.chhp_back_video) mPresenter.backVideo(v);
        else if (id == R.id.chhp_head_login) mPresenter.hookAccount(v);
        else if (id == R.id.chhp_head_img) mPresenter.showSourceImage();
        else if (id == R.id.chhp_pay) mPresenter.sgbPay(v);
        else if (id == R.id.chhp_notice) IntentUtil.toYGJNoticeMsgActivity(this);
        else if (id == R.id.chhp_failed) load();
        else if (id == R.id.chhp_setting_cover) ToastUtil.showToast(this, getString(R.string.chhp_setting_cover));
        // a change the order's state forbids is taken back
        else if (id == R.id.chhp_agree_sgb && mPresenter.fmCheckBoxDeal()) agreeSgb.setChecked(!agreeSgb.isChecked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        mPresenter.initPresenter(getIntent().getLongExtra(Constants.INTENT_KEY_GAME_ID, -1), getIntent().getIntExtra("fromFlag", 0),
                getIntent().getStringExtra("orderType"), getIntent().getLongExtra("ScriptID", 0), getIntent().getStringExtra("OnlyID"));
    }

    /** The screenshot countdown is kept for the order while the page is away. */
    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.removeCountDownHandler();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unregister();
        EventBus.getDefault().unregister(this);
        YGJScriptSetDialog.dismissDialog();
        super.onDestroy();
    }

    public void onEventMainThread(CloudHookEvent.CloudHookScriptDialogShow event) {
        if (event.show && scriptInfo != null)
            YGJScriptSetDialog.showDialog(this, scriptInfo, scriptSetting, scriptOrderId);
        else YGJScriptSetDialog.dismissDialog();
    }

    /** The settings' back: the dialog closes, the page shows the order's state. */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptSetBackEvent event) {
        YGJScriptSetDialog.dismissDialog();
        mPresenter.setTabState(false);
    }

    private static void show(View v, boolean show) {
        v.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The order's id is known only once its details are shown: the page's state is posted after that. */
    private void postEnable(final String state, final boolean enable) {
        hookBtn.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CloudHookEvent.HomePageEnableView(state, enable));
            }
        });
    }

    @Override
    public void onLoadStart() {
        show(loading, true);
        show(failed, false);
    }

    @Override
    public void onLoadSuccess() {
        show(loading, false);
        postEnable("onLoadSuccess", true);
    }

    @Override
    public void onLoadFailed() {
        show(loading, false);
        show(failed, true);
        postEnable("onLoadFailed", true);
    }

    @Override
    public void setShotBtnEnable(boolean enable) {
        shot.setEnabled(enable);
    }

    @Override
    public void showShotBtnEnabled(boolean show) {
        show(shot, show);
    }

    @Override
    public void setCountDown(String text) {
        shot.setText(text);
    }

    @Override
    public void setHookBtnText(String text) {
        hookBtn.setText(text);
    }

    @Override
    public void setHookBtnClick() {
        hookBtn.setEnabled(true);
    }

    @Override
    public void setHookBtnDisable() {
        hookBtn.setEnabled(false);
    }

    @Override
    public void hideLoginTipLayout() {
        show(loginTip, false);
    }

    @Override
    public void showLoginTipLayout() {
        show(loginTip, true);
    }

    @Override
    public void setOrderNum(String num) {
        orderNum.setText("订单号：" + num);
    }

    @Override
    public void setTopStopBtnShow(boolean show, boolean active) {
        show(topStop, show);
        topStop.setEnabled(active);
    }

    @Override
    public void setHookTryTime(boolean show, String msg) {
        show(tryTime, show);
        tryTime.setText(msg);
    }

    @Override
    public void addViewOnSettingView() {
        show(settingCover, true);
    }

    @Override
    public void removeViewOnSettingView() {
        show(settingCover, false);
    }

    @Override
    public void showLoginGameView(boolean show) {
        show(loginGame, show);
    }

    @Override
    public void showBackVideoBtn(boolean show) {
        show(backVideo, show);
    }

    @Override
    public void setHeadImg(String url) {
        if (TextUtils.isEmpty(url)) headImg.setImageDrawable(null);
        else GlideManager.glide(this, headImg, url);
    }

    @Override
    public void setTabState() {
        show(stateView, true);
        show(settingView, false);
        tabState.setSelected(true);
        tabSetting.setSelected(false);
    }

    @Override
    public void setTabStateText(String text) {
        tabState.setText(text);
    }

    @Override
    public void setTabSetting() {
        show(stateView, false);
        show(settingView, true);
        tabState.setSelected(false);
        tabSetting.setSelected(true);
    }

    @Override
    public void isShowHeadLoginBtn(int visibility) {
        headLogin.setVisibility(visibility);
    }

    @Override
    public void setPrice(String text) {
        price.setText(text);
    }

    @Override
    public void priceView() {
        show(payRow, false);
        show(accountRow, false);
    }

    @Override
    public void pricePayView() {
        show(payRow, true);
        show(accountRow, false);
    }

    @Override
    public void pricePayAccountView() {
        show(payRow, true);
        show(accountRow, true);
    }

    @Override
    public void initPricePayAccountView() {
        priceView();
        account.setText("");
    }

    @Override
    public void showNoShotView(boolean show) {
        show(noShot, show);
    }

    @Override
    public void setAccountAndChannel(String name, String channel) {
        account.setText("账号：" + name + "  " + channel);
    }

    @Override
    public void setSGBNum(int sgCoin, int honey) {
        sgb.setText("蜂币：" + sgCoin + "  蜂蜜：" + honey);
    }

    @Override
    public void setNoticeMsgNum(Notices notices) {
        show(notice, notices != null && notices.NoReadBulletinNum > 0);
        if (notices != null) notice.setText("未读消息：" + notices.NoReadBulletinNum);
    }

    @Override
    public void showOrHideTabSettingView(int visibility) {
        tabSetting.setVisibility(visibility);
    }

    @Override
    public void isShowNoUseView(boolean show) {
        show(noUse, show);
    }

    @Override
    public void setHookLogs(List<String> list) {
        logs.removeAllViews();
        for (String s : list) {
            TextView tv = new TextView(this);
            tv.setText(s);
            logs.addView(tv);
        }
    }

    @Override
    public void refreshSettingView() {
        if (scriptSetView != null) settingView.removeView(scriptSetView);
        scriptSetView = new YDLCloudVisualizationScriptSetView(this);
        settingView.addView(scriptSetView, 0);
    }

    @Override
    public void setScriptInfo(SZScriptInfo info, String setting, long orderId, boolean reload) {
        scriptInfo = info;
        scriptSetting = setting;
        scriptOrderId = orderId;
        if (scriptSetView == null) refreshSettingView();
        scriptSetView.setScriptInfo(info, setting, orderId);
    }

    @Override
    public void hookTitleClick(boolean showPop, String gameName) {
        title.setText((gameName == null ? "" : gameName) + (showPop ? " ▲" : " ▼"));
    }

    @Override
    public void setShowGrayView(boolean show) {
        show(gray, show);
    }

    @Override
    public void setEnableView(boolean enable) {
        tabSetting.setEnabled(enable);
    }

    @Override
    public int getCurIndex() {
        return 0;
    }

    @Override
    public int getAgreeSGBPay() {
        return agreeSgb.isChecked() ? 1 : 0;
    }
}
