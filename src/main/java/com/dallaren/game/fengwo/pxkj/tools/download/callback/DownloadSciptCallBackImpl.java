package com.dallaren.game.fengwo.pxkj.tools.download.callback;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.tools.download.DownloadModel;
import com.dallaren.game.fengwo.pxkj.tools.download.bean.ScriptDownloadInfo;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.BaseDownloadWorker;
import com.kaopu.download.kernel.BaseDownloadInfo;

/** A downloaded script zip is unzipped (then announced); a failed download is told to the user. */
public class DownloadSciptCallBackImpl implements BaseDownloadWorker.DownloadCallBack {
    @Override
    public void onDownloadStateChanged(BaseDownloadInfo info) {
        BaseDownloadStateFactory.State s = info.getState().getState();
        if (s == BaseDownloadStateFactory.State.DOWNLOADED) {
            DownloadModel.downCompleteScript((ScriptDownloadInfo) info);
        } else if (s == BaseDownloadStateFactory.State.DOWNLOAD_FAILED) {
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.script_download_failed));
        }
    }
}
