/*
 * Handles clicks on a generic BaseDownloadInfo button. Completed, failed and new tasks go through
 * down(), which either queues a download or installs the saved file. Downloading, pausing and
 * paused clicks use the base behavior, canceling only logs, and connecting, none and waiting do
 * nothing. down() decides only by whether a file exists at saveDir/saveName, and acts only when
 * the task is not DOWNLOADING.
 */
package com.dallaren.game.tools.downloads.help;

import android.util.Log;

import com.cyjh.util.FileUtils;
import com.cyjh.util.NetworkUtils;
import com.cyjh.util.PackageUtil;
import com.cyjh.util.ToastUtil;
import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;
import com.dallaren.game.application.BaseApplication;

public class DownloadPublictityClickHelper extends BaseDownloadClickHelper<BaseDownloadInfo> {

    public DownloadPublictityClickHelper(IDownloadView<BaseDownloadInfo> downloadView) {
        super(downloadView);
    }

    @Override
    public void onDownloadedClick() {
        down();
    }

    @Override
    public void onDownloadConnectingClick() {
    }

    @Override
    public void onDownloadNoneClick() {
    }

    @Override
    public void onDownloadWaitClick() {
    }

    @Override
    public void onDownloadingClick() {
        super.onDownloadingClick();
    }

    @Override
    public void onDownloadPausingClick() {
        super.onDownloadPausingClick();
    }

    @Override
    public void onDownloadPausedClick() {
        super.onDownloadPausedClick();
    }

    @Override
    public void onDownloadCancelingClick() {
        Log.e("dd", "视图中的view canceling");
    }

    @Override
    public void onDownloadFailedClick() {
        down();
    }

    @Override
    public void onDownloadNewClick() {
        down();
    }

    private void addNewDownloadTask() {
        // With no network, the task is not added and only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            BaseDownloadOperate.addNewDownloadTask(mContext, mDownloadInfo);
        } else {
            ToastUtil.showToast(mContext, "无网络连接");
        }
    }

    /**
     * 点击事件触发操作
     */
    private void down() {
        // A task whose current state is DOWNLOADING is left alone, whichever click handler called
        // down().
        if (mDownloadInfo.getState().getState().getIntValue() != BaseDownloadStateFactory.State.DOWNLOADING.getIntValue()) {
            if (isDownload(mDownloadInfo)) {
                try {
                    addNewDownloadTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The path is built by plain concatenation, so saveDir must end with a separator
                // for it to name the same file the existence check looked at.
                PackageUtil.installApplicationNormal(BaseApplication.getInstance(), mDownloadInfo.getSaveDir() + mDownloadInfo.getSaveName());
            }
        }
    }

    /**
     * Returns true when no file is saved yet, meaning a download is needed, and false when a file
     * exists.
     */
    private boolean isDownload(BaseDownloadInfo info) {
        boolean isDownoad = FileUtils.isFileExits(info.getSaveDir(), info.getSaveName());
        return !isDownoad;
    }

    /**
     * Drops the first 56 characters, then keeps the text before the first '?'. For example, a
     * remainder of "123?x=1" gives "123". A URL shorter than 56 characters throws
     * StringIndexOutOfBoundsException, and a remainder with no '?' is returned whole.
     */
    public String getKPgameID(String url) {
        url = url.substring(56, url.length());
        String[] gameidcode = url.split("\\?");
        url = gameidcode[0];
        return url;
    }
}
