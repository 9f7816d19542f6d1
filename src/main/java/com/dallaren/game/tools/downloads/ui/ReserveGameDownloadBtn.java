package com.dallaren.game.tools.downloads.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dallaren.game.fengwo.bean.ReservationInfo;
import com.dallaren.game.tools.downloads.bean.ReserveGameDownloadInfo;
import com.dallaren.game.tools.downloads.help.ReserveGameDownApkClickHelper;

/** The download button of a reservation row: the APK button whose clicks are reported as reservation events. */
public class ReserveGameDownloadBtn extends ApkDownloadBtn {

    public ReserveGameDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClickHelper = new ReserveGameDownApkClickHelper(this);
    }

    public void setInfo(ReserveGameDownloadInfo info, ReservationInfo data) {
        setDownloadInfo(info);
    }
}
