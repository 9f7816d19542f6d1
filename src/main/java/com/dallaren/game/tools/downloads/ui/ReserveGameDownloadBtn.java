package com.dallaren.game.tools.downloads.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.ReservationInfo;
import com.dallaren.game.tools.downloads.bean.ReserveGameDownloadInfo;
import com.dallaren.game.tools.downloads.help.ReserveGameDownApkClickHelper;

/** The download button of a reservation row: the APK button whose clicks are reported as reservation events; "预约" for a game with no APK yet (its row books it). */
public class ReserveGameDownloadBtn extends ApkDownloadBtn {

    public ReserveGameDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClickHelper = new ReserveGameDownApkClickHelper(this);
    }

    public void setInfo(ReserveGameDownloadInfo info, ReservationInfo data) {
        setDownloadInfo(info);
        if (TextUtils.isEmpty(data.DownUrl)) {
            setText(R.string.today_server_order);
        }
    }
}
