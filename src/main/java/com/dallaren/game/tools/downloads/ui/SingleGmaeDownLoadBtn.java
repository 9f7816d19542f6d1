package com.dallaren.game.tools.downloads.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dallaren.game.fengwo.bean.SingleAPP;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;

/** The download button of one game (the detail page's bottom bar): the APK button on that game's task. */
public class SingleGmaeDownLoadBtn extends ApkDownloadBtn {

    public SingleGmaeDownLoadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfo(ApkDownloadInfo info, SingleAPP app, int from, int position) {
        setDownloadInfo(info);
    }
}
