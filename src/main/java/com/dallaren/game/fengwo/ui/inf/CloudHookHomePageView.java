package com.dallaren.game.fengwo.ui.inf;

import com.dallaren.game.fengwo.bean.Notices;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;

import java.util.List;

/** The cloud-hook order page as its presenter drives it. */
public interface CloudHookHomePageView {
    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailed();

    void setShotBtnEnable(boolean enable);

    void showShotBtnEnabled(boolean show);

    void setCountDown(String text);

    void setHookBtnText(String text);

    void setHookBtnClick();

    void setHookBtnDisable();

    void hideLoginTipLayout();

    void showLoginTipLayout();

    void setOrderNum(String num);

    void setTopStopBtnShow(boolean show, boolean active);

    void setHookTryTime(boolean show, String msg);

    void addViewOnSettingView();

    void removeViewOnSettingView();

    void showLoginGameView(boolean show);

    void showBackVideoBtn(boolean show);

    void setHeadImg(String url);

    void setTabState();

    void setTabStateText(String text);

    void setTabSetting();

    void isShowHeadLoginBtn(int visibility);

    void setPrice(String price);

    void priceView();

    void pricePayView();

    void pricePayAccountView();

    void initPricePayAccountView();

    void showNoShotView(boolean show);

    void setAccountAndChannel(String account, String channel);

    void setSGBNum(int sgCoin, int honey);

    void setNoticeMsgNum(Notices notices);

    void showOrHideTabSettingView(int visibility);

    void isShowNoUseView(boolean show);

    void setHookLogs(List<String> logs);

    void refreshSettingView();

    void setScriptInfo(SZScriptInfo info, String setting, long orderId, boolean reload);

    void hookTitleClick(boolean showPop, String gameName);

    void setShowGrayView(boolean show);

    void setEnableView(boolean enable);

    int getCurIndex();

    int getAgreeSGBPay();
}
