/*
 * Shows one ApkDownloadInfo as a TextView button: an inner display helper turns the info's
 * download state into a label, and taps go to a click helper. setDownloadInfo binds the info to
 * both helpers and then asks the info to run the display callback for its current state. The
 * display helper's download receiver is registered while the view is attached to a window and
 * removed on detach. Until an info is bound, a tap only shows an error toast.
 */
package com.dallaren.game.tools.downloads.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cyjh.util.PackageUtil;
import com.cyjh.util.StringUtil;
import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadView;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.downloads.help.ApkDownloadClickHelper;
import com.dallaren.game.wight.base.ui.MyToast;

public class ApkDownloadBtn extends TextView
        implements IDownloadView<ApkDownloadInfo>, View.OnClickListener {
    protected BaseDownloadClickHelper mClickHelper;
    protected ADownloadDisplayHelper mDisplayHelper;
    protected ApkDownloadInfo mInfo;

    public ApkDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // The display helper takes this view as its IDownloadView. No info is bound yet, so mInfo
        // stays null until setDownloadInfo runs.
        this.mDisplayHelper = new DownloadButtonDisplayHelper(this);
        this.mClickHelper = new ApkDownloadClickHelper(this);
    }

    protected void onAttachedToWindow() {
        // Registration on attach is paired with removal on detach, so a button that has left the
        // window gets no more download updates.
        this.mDisplayHelper.registerDownloadReceiver();
        super.onAttachedToWindow();
    }

    protected void onDetachedFromWindow() {
        this.mDisplayHelper.unregisterDownloadReceiver();
        super.onDetachedFromWindow();
    }

    public void onClick(View v) {
        if (this.mInfo == null) {
            MyToast.showToast(getContext(), BaseApplication.getInstance().getString(R.string.down_path_error));
            return;
        }
        this.mInfo.onClick(this.mClickHelper);
    }

    public ApkDownloadInfo getDownloadInfo() {
        return this.mInfo;
    }

    /**
     * The display helper's setDownloadInfo writes back into this button's mInfo, so both helpers
     * and the button share one object. The info must be non-null, because display is called on it
     * below.
     */
    public void setDownloadInfo(ApkDownloadInfo info) {
        this.mInfo = info;
        this.mDisplayHelper.setDownloadInfo(info);
        this.mClickHelper.setDownloadInfo(info);
        // display dispatches to the onDownload...Display callback that matches the info's current
        // state, so the label is refreshed as soon as the info is bound.
        this.mInfo.display(this.mDisplayHelper);
        setOnClickListener(this);
    }

    /**
     * Returns true only when the bound info and the given info have equal non-null
     * identifications. Any exception, such as one from a null argument, is swallowed and yields
     * false.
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

    public void cancel() {
    }

    public void pause() {
    }

    /**
     * Needs a bound info, because mInfo is dereferenced with no null check.
     */
    public BaseDownloadStateFactory.State getState() {
        return this.mInfo.getState().getState();
    }

    /**
     * Keeps no info of its own and reads and writes the outer button's mInfo.
     */
    private class DownloadButtonDisplayHelper extends ADownloadDisplayHelper<ApkDownloadInfo> {
        public DownloadButtonDisplayHelper(IDownloadView<ApkDownloadInfo> downloadView) {
            super(downloadView);
        }

        public void setDownloadInfo(ApkDownloadInfo info) {
            ApkDownloadBtn.this.mInfo = info;
        }

        public ApkDownloadInfo getDownloadInfo() {
            return ApkDownloadBtn.this.mInfo;
        }

        public void onDownloadNewDisplay() {
            // In the new state, the label depends on whether the package is already installed on
            // the device.
            if (PackageUtil.isPackageInstalled(ApkDownloadBtn.this.getContext(), ApkDownloadBtn.this.mInfo.packageName)) {
                ApkDownloadBtn.this.setText(R.string.down_open_apk);
            } else {
                ApkDownloadBtn.this.setText(R.string.down_non);
            }
        }

        public void onDownloadConnectDisplay() {
        }

        public void onDownloadWaitDisplay() {
            ApkDownloadBtn.this.setText(R.string.down_wait);
        }

        public void onDownloadingDisplay() {
            // Progress is the downloaded size over the full size as floats. For example, 25 of 100
            // gives 0.25, which is passed to the percent formatter.
            ApkDownloadBtn.this.setText(StringUtil.getMemoryPercentString(((float) ApkDownloadBtn.this.mInfo.getdSize()) / ((float) ApkDownloadBtn.this.mInfo.getfSize())));
        }

        public void onDownloadedDisplay() {
            ApkDownloadBtn.this.setText(R.string.down_install);
        }

        public void onDownloadPausingDisplay() {
            ApkDownloadBtn.this.setText(R.string.down_pauseing);
        }

        public void onDownloadPausedDisplay() {
            ApkDownloadBtn.this.setText(R.string.down_resume);
        }

        public void onDownloadCancelingDisplay() {
            ApkDownloadBtn.this.setText(R.string.down_canceling);
        }

        public void onDownloadFailedDisplay() {
            ApkDownloadBtn.this.setText(R.string.down_failed);
        }

        /**
         * The none state shows the same label as the failed state.
         */
        public void onDownloadNoneDisplay() {
            ApkDownloadBtn.this.setText(R.string.down_failed);
        }
    }
}
