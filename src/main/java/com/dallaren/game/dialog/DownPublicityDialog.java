package com.dallaren.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyjh.util.MD5Util;
import com.cyjh.util.PackageUtil;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.tools.constans.FileConfig;
import com.dallaren.game.tools.downloads.help.DownloadPublictityClickHelper;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.preparadata.bean.WGPopConfingInfo;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.BaseDownloadWorker;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

/**
 * Shown while a market game installs: the app the preset promotes, with a download button
 * (DownloadPublictityClickHelper: download, or install the saved APK). A finished download is installed.
 */
public class DownPublicityDialog extends Dialog implements IDownloadView<BaseDownloadInfo> {
    private final WGPopConfingInfo mConfig;
    private final String mAppName;
    private BaseDownloadInfo mInfo;

    public DownPublicityDialog(Context context, WGPopConfingInfo config, String appName) {
        super(context, R.style.my_dialog);
        mConfig = config;
        mAppName = appName;
        // The running task of this link, else a new one saved under the MD5 of the link.
        mInfo = BaseDownloadOperate.getDownloadInfo(context, config.DownUrl);
        if (mInfo == null) {
            mInfo = new BaseDownloadInfo();
            mInfo.setIdentification(config.DownUrl);
            mInfo.setUrl(config.DownUrl);
            mInfo.setSaveDir(FileConfig.APK_DOWN_PATH);
            mInfo.setSaveName(MD5Util.MD5(config.DownUrl) + ".apk");
            mInfo.setCallBack(new BaseDownloadWorker.DownloadCallBack() {
                @Override
                public void onDownloadStateChanged(BaseDownloadInfo info) {
                    if (info.getState().getState() == BaseDownloadStateFactory.State.DOWNLOADED) {
                        PackageUtil.installApplicationNormal(getContext().getApplicationContext(), info.getSaveDir() + info.getSaveName());
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_publicity);
        GlideManager.glide(getContext(), (ImageView) findViewById(R.id.pop_img), mConfig.ImgUrl, R.drawable.game_image_default_9);
        ((TextView) findViewById(R.id.pop_title)).setText(mConfig.Title);
        ((TextView) findViewById(R.id.pop_tip)).setText(getContext().getString(R.string.down_publicity_tip, mAppName));
        findViewById(R.id.pop_down_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInfo.onClick(new DownloadPublictityClickHelper(DownPublicityDialog.this));
                dismiss();
            }
        });
    }

    @Override
    public BaseDownloadInfo getDownloadInfo() {
        return mInfo;
    }

    @Override
    public void setDownloadInfo(BaseDownloadInfo info) {
        mInfo = info;
    }

    @Override
    public boolean checkDownloadState(BaseDownloadInfo info) {
        return info != null && mInfo.getIdentification().equals(info.getIdentification());
    }

    @Override
    public void pause() {
    }

    @Override
    public BaseDownloadStateFactory.State getState() {
        return mInfo.getState().getState();
    }
}
