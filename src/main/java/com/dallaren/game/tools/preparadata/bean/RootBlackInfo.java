package com.dallaren.game.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** An entry of the preset root black list (nothing reads its content). */
public class RootBlackInfo implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RootBlackInfo> CREATOR = new Creator<RootBlackInfo>() {
        @Override
        public RootBlackInfo createFromParcel(Parcel source) {
            return new RootBlackInfo();
        }

        @Override
        public RootBlackInfo[] newArray(int size) {
            return new RootBlackInfo[size];
        }
    };
}
