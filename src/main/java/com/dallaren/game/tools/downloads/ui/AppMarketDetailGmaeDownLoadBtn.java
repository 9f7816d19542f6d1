/*
 * Acts as a detail-page download button: it labels itself from the bound ApkDownloadInfo's state
 * and routes taps to a collect-aware click helper. It also listens for package install and removal
 * broadcasts so it can switch between the open and install labels. setInfo must run before any
 * tap, because onClick reads both the ApkDownloadInfo and the detail response stored there. On
 * attach it registers a download-progress receiver and a package add/remove receiver, and detach
 * removes both. A tap registers the info with PackageAddManage and may log collection events or
 * show a publicity dialog. It sends the user to login instead of downloading when there is no file
 * URL, installed package or saved file and the user is not logged in.
 */
package com.dallaren.game.tools.downloads.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cyjh.util.FileUtils;
import com.cyjh.util.PackageUtil;
import com.cyjh.util.StringUtil;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;
import com.kaopu.download.util.Log;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.dialog.DownPublicityDialog;
import com.dallaren.game.fengwo.appmarket.respone.AppMarketGameDetailResponeInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.manager.PackageAddManage;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.downloads.help.ApkDownloadForCollectClickHelper;
import com.dallaren.game.tools.preparadata.PreparaLoadManager;
import com.dallaren.game.tools.preparadata.bean.WGPopConfingInfo;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.IntentUtil;

public class AppMarketDetailGmaeDownLoadBtn extends AppCompatTextView
        implements IDownloadView<ApkDownloadInfo>, View.OnClickListener {
    protected BaseDownloadClickHelper mClickHelper;
    private Context mContext;
    protected ADownloadDisplayHelper mDisplayHelper;
    /**
     * A package broadcast's data string has the form "package:<name>", so the text after the first
     * colon is the package name. For example, "package:a.b" gives "a.b".
     */
    private BroadcastReceiver mInstallReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String packageName;
            if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                Log.d(AppMarketDetailGmaeDownLoadBtn.class.getSimpleName(), "PACKAGE_ADDED");
                packageName = intent.getDataString();
                packageName = packageName.substring(packageName.indexOf(":") + 1);
                AppMarketDetailGmaeDownLoadBtn.this.addOrRemoveLocalAppListener(packageName, true);
            } else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                Log.d(AppMarketDetailGmaeDownLoadBtn.class.getSimpleName(), "PACKAGE_REMOVED");
                packageName = intent.getDataString();
                packageName = packageName.substring(packageName.indexOf(":") + 1);
                AppMarketDetailGmaeDownLoadBtn.this.addOrRemoveLocalAppListener(packageName, false);
            }
        }
    };
    /**
     * Shared with the inner display helper, which reads and writes this same field.
     */
    protected ApkDownloadInfo mInfo;
    /**
     * The detail response stored by setInfo. It supplies FileUrl and PackageName for the login
     * check in onClick, and FileSize for the new-state label.
     */
    private AppMarketGameDetailResponeInfo mReInfo;
    /**
     * Stored by setInfo together with the detail response.
     */
    protected String mTagStatistics;

    public AppMarketDetailGmaeDownLoadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Both helpers are given this view. No listener is set here; setDownloadInfo sets it, so
        // taps before an info is bound do nothing.
        this.mDisplayHelper = new DownloadButtonDisplayHelper(this);
        this.mClickHelper = new ApkDownloadForCollectClickHelper(this);
    }

    protected void onAttachedToWindow() {
        this.mDisplayHelper.registerDownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package add and remove broadcasts carry a package: URI, and without this data scheme the
        // filter would match none of them.
        intentFilter.addDataScheme("package");
        // Registered on the application context. The wrapper's unregisterReceiver called on detach
        // takes no context argument.
        this.mInstallReceiver.registerReceiver(BaseApplication.getInstance(), intentFilter);
        super.onAttachedToWindow();
    }

    protected void onDetachedFromWindow() {
        this.mDisplayHelper.unregisterDownloadReceiver();
        this.mInstallReceiver.unregisterReceiver();
        super.onDetachedFromWindow();
    }

    public void onClick(View v) {
        // The info is handed to PackageAddManage on every tap, before any label checks.
        PackageAddManage.getInstance().addApkDownLoadInfos(this.mInfo);
        // Only the first two characters of the trimmed label are compared below. This lets labels
        // with a trailing size still match, while labels shorter than two characters leave the
        // prefix empty so no comparison matches.
        String str_btn = getText().toString().trim();
        String isopen;
        String str_theTopTwo = "";
        if (!TextUtils.isEmpty(str_btn) && str_btn.length() >= 2) {
            str_theTopTwo = str_btn.substring(0, 2);
        }
        if (str_theTopTwo.equals(getResources().getString(R.string.install))) {
            CollectDataManager.getInstance().onEvent(BaseApplication.getInstance().getBaseContext(), this.mInfo.appName, this.mInfo.gameId, "5016");
        }
        WGPopConfingInfo wgpopconfig = PreparaLoadManager.getInstance().getWGPopConfig();
        // isopen is "1" only when a config exists and its isOpen is exactly "1". A null config or
        // any other value gives "0".
        if (wgpopconfig == null || !wgpopconfig.getIsOpen().equals("1")) {
            isopen = "0";
        } else {
            isopen = "1";
        }
        // The publicity dialog appears only for an install label, when BaseApplication.isInstall
        // is false and the popup config is open.
        if (str_theTopTwo.equals(getResources().getString(R.string.install)) && !BaseApplication.isInstall && isopen.equals("1")) {
            CLog.i(CLog.class.getSimpleName(), "appDownPublicityDialog-----" + this.mInfo.appName);
            new DownPublicityDialog(this.mContext, wgpopconfig, this.mInfo.appName).show();
        }
        if (str_theTopTwo.equals("更新")) {
            CollectDataManager.getInstance().onEvent(BaseApplication.getInstance().getBaseContext(), this.mInfo.appName, this.mInfo.gameId, "5004");
        }
        // The login gate applies only when the detail has no FileUrl, the package is not installed
        // and no file exists at saveDir plus saveName. In every other case the click proceeds
        // whether or not the user is logged in.
        if (TextUtils.isEmpty(this.mReInfo.FileUrl)
                && !PackageUtil.isPackageInstalled(BaseApplication.getInstance(), this.mReInfo.PackageName)
                && !FileUtils.isFileExits(this.mInfo.getSaveDir() + this.mInfo.getSaveName())) {

            if (LoginManager.getInstance().isLoginV70()) {
                this.mInfo.onClick(this.mClickHelper);
            } else {
                IntentUtil.toLoginChangeActivity(v.getContext());
            }

        } else {
            this.mInfo.onClick(this.mClickHelper);

        }
    }

    public ApkDownloadInfo getDownloadInfo() {
        return this.mInfo;
    }

    public void setDownloadInfo(ApkDownloadInfo info) {

        // The click listener is attached here, so a tap only becomes possible once an info is
        // bound.
        setOnClickListener(this);
        this.mInfo = info;
        this.mDisplayHelper.setDownloadInfo(info);
        this.mClickHelper.setDownloadInfo(info);
        // Redraws the label for the new info's state. The info must be non-null.
        this.mInfo.display(this.mDisplayHelper);
    }


    /**
     * True only for equal non-null identifications. Exceptions, for example from a null argument,
     * give false.
     */
    public boolean checkDownloadState(ApkDownloadInfo info) {
        boolean result = false;
        try {
            if (!(this.mInfo == null || this.mInfo.getIdentification() == null || !this.mInfo.getIdentification().equals(info.getIdentification()))) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * mReInfo is assigned before setDownloadInfo, because the display pass it triggers can read
     * mReInfo.FileSize in the new state.
     */
    public void setInfo(ApkDownloadInfo info, AppMarketGameDetailResponeInfo data, String tagStatistics) {
        setEnabled(true);
        this.mReInfo = data;
        this.mTagStatistics = tagStatistics;
        setDownloadInfo(info);
    }

    public void cancel() {
    }

    public void pause() {
    }

    public BaseDownloadStateFactory.State getState() {
        return this.mInfo.getState().getState();
    }

    /**
     * flag true means the package was added, so the label becomes open. false means it was
     * removed, so the label becomes install.
     */
    public void addOrRemoveLocalAppListener(String packageName, boolean flag) {
        // Broadcasts for other packages, or before mInfo is bound, are ignored.
        if (this.mInfo != null && this.mInfo.packageName.equals(packageName)) {
            if (flag) {
                Log.d(AppMarketDetailGmaeDownLoadBtn.class.getSimpleName(), "删除的应用安装包名称：" + this.mInfo.appName);

                setText(getResources().getString(R.string.open));
            } else {

                setText(getResources().getString(R.string.install));
            }
        }
    }

    private class DownloadButtonDisplayHelper extends ADownloadDisplayHelper<ApkDownloadInfo> {
        private BroadcastReceiver mReceiver;

        public DownloadButtonDisplayHelper(IDownloadView<ApkDownloadInfo> downloadView) {
            super(downloadView);

        }

        public void setDownloadInfo(ApkDownloadInfo info) {
            AppMarketDetailGmaeDownLoadBtn.this.mInfo = info;
        }

        public ApkDownloadInfo getDownloadInfo() {
            return AppMarketDetailGmaeDownLoadBtn.this.mInfo;
        }

        /**
         * The checks run in priority order: installed package shows open, then a saved file shows
         * install, then a non-empty URL shows a literal prefix with the detail FileSize. Anything
         * else falls back to the install string.
         */
        public void onDownloadNewDisplay() {
            AppMarketDetailGmaeDownLoadBtn.this.setEnabled(true);
            if (PackageUtil.isPackageInstalled(AppMarketDetailGmaeDownLoadBtn.this.getContext(), AppMarketDetailGmaeDownLoadBtn.this.mInfo.packageName)) {
                AppMarketDetailGmaeDownLoadBtn.this.setText(AppMarketDetailGmaeDownLoadBtn.this.getResources().getString(R.string.open));
            } else if (FileUtils.isFileExits(AppMarketDetailGmaeDownLoadBtn.this.mInfo.getSaveDir() + AppMarketDetailGmaeDownLoadBtn.this.mInfo.getSaveName())) {
                AppMarketDetailGmaeDownLoadBtn.this.setText(AppMarketDetailGmaeDownLoadBtn.this.getResources().getString(R.string.install));
            } else if (!StringUtil.isEmpty(AppMarketDetailGmaeDownLoadBtn.this.mInfo.getUrl())) {
                AppMarketDetailGmaeDownLoadBtn.this.setText("安装 (" + AppMarketDetailGmaeDownLoadBtn.this.mReInfo.FileSize + ")");
            } else {
                AppMarketDetailGmaeDownLoadBtn.this.setText(AppMarketDetailGmaeDownLoadBtn.this.getResources().getString(R.string.install));
            }
        }

        public void onDownloadConnectDisplay() {
            // The connect, wait, paused and failed states use literal labels rather than string
            // resources.
            AppMarketDetailGmaeDownLoadBtn.this.setText("连接");
        }

        public void onDownloadWaitDisplay() {
            AppMarketDetailGmaeDownLoadBtn.this.setText("等待");
        }

        public void onDownloadingDisplay() {
            // Progress is the downloaded size over the full size as floats. For example, 30 of 120
            // gives 0.25.
            String str = StringUtil.getMemoryPercentString(((float) AppMarketDetailGmaeDownLoadBtn.this.mInfo.getdSize()) / ((float) AppMarketDetailGmaeDownLoadBtn.this.mInfo.getfSize()));
            AppMarketDetailGmaeDownLoadBtn.this.setText(str);
        }

        public void onDownloadedDisplay() {
            // If the package is neither installed nor present as a saved file, the label keeps
            // whatever text it had before.
            if (PackageUtil.isPackageInstalled(AppMarketDetailGmaeDownLoadBtn.this.getContext(), AppMarketDetailGmaeDownLoadBtn.this.mInfo.packageName)) {
                AppMarketDetailGmaeDownLoadBtn.this.setText(AppMarketDetailGmaeDownLoadBtn.this.getResources().getString(R.string.open));
            } else if (FileUtils.isFileExits(AppMarketDetailGmaeDownLoadBtn.this.mInfo.getSaveDir() + AppMarketDetailGmaeDownLoadBtn.this.mInfo.getSaveName())) {
                AppMarketDetailGmaeDownLoadBtn.this.setText(AppMarketDetailGmaeDownLoadBtn.this.getResources().getString(R.string.install));
            }
        }

        /**
         * The pausing, canceling and none states leave the current label unchanged.
         */
        public void onDownloadPausingDisplay() {
        }

        public void onDownloadPausedDisplay() {
            AppMarketDetailGmaeDownLoadBtn.this.setText("继续");
        }

        public void onDownloadCancelingDisplay() {
        }

        public void onDownloadFailedDisplay() {
            AppMarketDetailGmaeDownLoadBtn.this.setText("重试");
        }

        public void onDownloadNoneDisplay() {
        }

        /**
         * Overrides the base registration. The receiver is created once and reused on every later
         * attach.
         */
        public void registerDownloadReceiver() {
            IntentFilter filter = new IntentFilter("com.kaopu.core.download.BaseDownloadWorker.notify_view_action");
            if (this.mReceiver == null) {
                this.mReceiver = new BroadcastReceiver() {
                    public void onReceive(Context context, Intent intent) {
                        BaseDownloadInfo info = intent.getParcelableExtra("info_key");
                        if (info instanceof ApkDownloadInfo) {
                            ApkDownloadInfo apkDownloadInfo = (ApkDownloadInfo) info;
                            // Only broadcasts whose info matches the bound identification rebind
                            // the button. Rebinding redraws the label through setDownloadInfo.
                            if (AppMarketDetailGmaeDownLoadBtn.this.checkDownloadState(apkDownloadInfo)) {
                                AppMarketDetailGmaeDownLoadBtn.this.setDownloadInfo(apkDownloadInfo);
                            }
                        }
                    }
                };
            }
            // Registered on the view's own context, unlike the install receiver, which uses the
            // application context.
            this.mReceiver.registerReceiver(AppMarketDetailGmaeDownLoadBtn.this.getContext(), filter);
        }

        public void unregisterDownloadReceiver() {
            // The null check covers a detach that happens before any attach has created the
            // receiver.
            if (this.mReceiver != null) {
                this.mReceiver.unregisterReceiver();
            }
        }
    }
}
