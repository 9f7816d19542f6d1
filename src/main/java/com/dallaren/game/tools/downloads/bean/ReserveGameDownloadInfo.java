package com.dallaren.game.tools.downloads.bean;

import android.os.Parcel;

/**
 * Declares no fields of its own, so its state is exactly that of ApkDownloadInfo. Its own CREATOR
 * keeps the type through a parcel (the task broadcast).
 */
public class ReserveGameDownloadInfo extends ApkDownloadInfo {

    public ReserveGameDownloadInfo() {
    }

    protected ReserveGameDownloadInfo(Parcel in) {
        super(in);
    }

    public static final Creator<ReserveGameDownloadInfo> CREATOR = new Creator<ReserveGameDownloadInfo>() {
        public ReserveGameDownloadInfo createFromParcel(Parcel source) {
            return new ReserveGameDownloadInfo(source);
        }

        public ReserveGameDownloadInfo[] newArray(int size) {
            return new ReserveGameDownloadInfo[size];
        }
    };
}
