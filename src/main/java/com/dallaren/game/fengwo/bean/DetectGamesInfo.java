package com.dallaren.game.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A game on the preset anti-detection black list. */
public class DetectGamesInfo implements Parcelable {
    public String PackageName;

    protected DetectGamesInfo(Parcel in) {
        PackageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PackageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DetectGamesInfo> CREATOR = new Creator<DetectGamesInfo>() {
        @Override
        public DetectGamesInfo createFromParcel(Parcel in) {
            return new DetectGamesInfo(in);
        }

        @Override
        public DetectGamesInfo[] newArray(int size) {
            return new DetectGamesInfo[size];
        }
    };
}
