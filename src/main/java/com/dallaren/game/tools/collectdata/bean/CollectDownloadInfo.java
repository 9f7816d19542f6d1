package com.dallaren.game.tools.collectdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The stats codes a download reports when it starts and when it fails. */
public class CollectDownloadInfo implements Parcelable {
    public String downloadStart;
    public String downloadFaild;

    public CollectDownloadInfo() {
    }

    protected CollectDownloadInfo(Parcel in) {
        downloadStart = in.readString();
        downloadFaild = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadStart);
        dest.writeString(downloadFaild);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectDownloadInfo> CREATOR = new Creator<CollectDownloadInfo>() {
        @Override
        public CollectDownloadInfo createFromParcel(Parcel source) {
            return new CollectDownloadInfo(source);
        }

        @Override
        public CollectDownloadInfo[] newArray(int size) {
            return new CollectDownloadInfo[size];
        }
    };
}
