// Stand-in for the kaopu download framework: one download task (Parcelable for the view broadcast, ORMLite fields).
package com.kaopu.download.kernel;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.kaopu.download.BaseDownloadStateFactory.State;
import com.kaopu.download.BaseDownloadWorker;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadClickHelper;
import com.kaopu.download.intf.IDownloadState;

public class BaseDownloadInfo implements Parcelable {
    @DatabaseField(id = true)
    private String identification;
    @DatabaseField
    private String url;
    /** Ends with a separator: the file is saveDir + saveName. */
    @DatabaseField
    private String saveDir;
    @DatabaseField
    private String saveName;
    /** Bytes downloaded and full size. */
    @DatabaseField
    public long dSize;
    @DatabaseField
    public long fSize;
    @DatabaseField
    private State state = State.DOWNLOAD_NEW;
    public transient BaseDownloadWorker.DownloadCallBack callBack;

    public BaseDownloadInfo() {
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public long getdSize() {
        return dSize;
    }

    public long getfSize() {
        return fSize;
    }

    public IDownloadState getState() {
        return state;
    }

    public void setState(IDownloadState state) {
        this.state = state == null ? null : state.getState();
    }

    public void setCallBack(BaseDownloadWorker.DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    /** Calls the display method of the current state. */
    public void display(ADownloadDisplayHelper h) {
        if (state == null) {
            h.onDownloadNoneDisplay();
            return;
        }
        switch (state) {
            case DOWNLOAD_NEW: h.onDownloadNewDisplay(); break;
            case DOWNLOAD_WAIT: h.onDownloadWaitDisplay(); break;
            case DOWNLOAD_CONNECTING: h.onDownloadConnectDisplay(); break;
            case DOWNLOADING: h.onDownloadingDisplay(); break;
            case DOWNLOAD_PAUSEING: h.onDownloadPausingDisplay(); break;
            case DOWNLOAD_PAUSED: h.onDownloadPausedDisplay(); break;
            case DOWNLOAD_CANCELING: h.onDownloadCancelingDisplay(); break;
            case DOWNLOAD_FAILED: h.onDownloadFailedDisplay(); break;
            default: h.onDownloadedDisplay();
        }
    }

    /** Calls the click method of the current state. */
    public void onClick(IDownloadClickHelper h) {
        if (state == null) {
            h.onDownloadNoneClick();
            return;
        }
        switch (state) {
            case DOWNLOAD_NEW: h.onDownloadNewClick(); break;
            case DOWNLOAD_WAIT: h.onDownloadWaitClick(); break;
            case DOWNLOAD_CONNECTING: h.onDownloadConnectingClick(); break;
            case DOWNLOADING: h.onDownloadingClick(); break;
            case DOWNLOAD_PAUSEING: h.onDownloadPausingClick(); break;
            case DOWNLOAD_PAUSED: h.onDownloadPausedClick(); break;
            case DOWNLOAD_CANCELING: h.onDownloadCancelingClick(); break;
            case DOWNLOAD_FAILED: h.onDownloadFailedClick(); break;
            default: h.onDownloadedClick();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identification);
        dest.writeString(url);
        dest.writeString(saveDir);
        dest.writeString(saveName);
        dest.writeLong(dSize);
        dest.writeLong(fSize);
        dest.writeInt(state == null ? -1 : state.ordinal());
    }

    public void readFromParcel(Parcel in) {
        identification = in.readString();
        url = in.readString();
        saveDir = in.readString();
        saveName = in.readString();
        dSize = in.readLong();
        fSize = in.readLong();
        int s = in.readInt();
        state = s < 0 ? null : State.values()[s];
    }

    public static final Creator<BaseDownloadInfo> CREATOR = new Creator<BaseDownloadInfo>() {
        public BaseDownloadInfo createFromParcel(Parcel in) {
            BaseDownloadInfo info = new BaseDownloadInfo();
            info.readFromParcel(in);
            return info;
        }

        public BaseDownloadInfo[] newArray(int size) {
            return new BaseDownloadInfo[size];
        }
    };
}
