/*
 * Click handler for script downloads: completed, failed and new tasks pass the context and
 * ScriptDownloadInfo to DownloadModel.downScript. Every other state is overridden with an empty
 * body. Clicks while connecting, waiting, downloading, pausing, canceling or with no task
 * therefore do nothing, and the base class's handling of those states is never reached.
 */
package com.dallaren.game.tools.downloads.help;

import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.tools.downloads.DownloadModel;
import com.dallaren.game.tools.downloads.bean.ScriptDownloadInfo;

public class DownloadScriptClickHelper extends BaseDownloadClickHelper<ScriptDownloadInfo> {

    public DownloadScriptClickHelper(IDownloadView<ScriptDownloadInfo> downloadView) {
        super(downloadView);
    }

    /**
     * 下载完成
     */
    @Override
    public void onDownloadedClick() {
        // One call serves completed, failed and new tasks, so telling them apart is left to
        // DownloadModel.
        DownloadModel.downScript(mContext, mDownloadInfo);
    }

    /**
     * 正在连接
     */
    @Override
    public void onDownloadConnectingClick() {
    }

    /**
     * 等待中
     */
    @Override
    public void onDownloadWaitClick() {
    }

    /**
     * 下载中
     */
    @Override
    public void onDownloadingClick() {
    }

    /**
     * 任务暂停中
     */
    @Override
    public void onDownloadPausingClick() {
    }


    /**
     * 任务删除中
     */
    @Override
    public void onDownloadCancelingClick() {
    }

    /**
     * 任务失败
     */
    @Override
    public void onDownloadFailedClick() {
        DownloadModel.downScript(mContext, mDownloadInfo);
    }

    /**
     * 任务未下载
     */
    @Override
    public void onDownloadNewClick() {
        DownloadModel.downScript(mContext, mDownloadInfo);
    }

    /**
     * 无任何任务
     */
    @Override
    public void onDownloadNoneClick() {
    }

}
