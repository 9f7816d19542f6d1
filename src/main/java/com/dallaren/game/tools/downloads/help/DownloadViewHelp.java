/*
 * Adapts a clickable Android View to the download library's IDownloadView for one ApkDownloadInfo,
 * holding a display helper, a click helper and the context. setDownloadInfo pushes a new info into
 * both helpers and then renders it. A click is handed to the info together with the click helper.
 * cancel and pause do nothing.
 */
package com.dallaren.game.tools.downloads.help;

import android.content.Context;
import android.view.View;

import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadClickHelper;
import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;

public class DownloadViewHelp implements IDownloadView<ApkDownloadInfo>, View.OnClickListener {

    protected ADownloadDisplayHelper mDisplayHelper;
    protected IDownloadClickHelper mClickHelper;
    private Context mContext;

    private ApkDownloadInfo mInfo;

    /**
     * Only stores the arguments: the helpers do not receive the info, and nothing is displayed
     * until setDownloadInfo is called.
     */
    public DownloadViewHelp(ADownloadDisplayHelper pDisplayHelper, IDownloadClickHelper pClickHelper, ApkDownloadInfo info, Context pContext) {
        this.mDisplayHelper = pDisplayHelper;
        this.mClickHelper = pClickHelper;
        this.mInfo = info;
        this.mContext = pContext;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public ApkDownloadInfo getDownloadInfo() {
        return mInfo;
    }

    @Override
    public void setDownloadInfo(ApkDownloadInfo info) {
        this.mInfo = info;
        // Both helpers get the info before display runs, so the display helper renders the new
        // info and a later click acts on it.
        this.mDisplayHelper.setDownloadInfo(info);
        this.mClickHelper.setDownloadInfo(info);
        this.mInfo.display(mDisplayHelper);
    }

    @Override
    public boolean checkDownloadState(ApkDownloadInfo info) {
        // Matches by identification. A null argument gives false, but mInfo must not be null.
        return info != null && mInfo.getIdentification().equals(info.getIdentification());
    }

    @Override
    public void cancel() {

    }

    @Override
    public void pause() {

    }

    @Override
    public BaseDownloadStateFactory.State getState() {
        return mInfo.getState().getState();
    }

    @Override
    public void onClick(View v) {
        mInfo.onClick(mClickHelper);
    }

}
