package com.dallaren.game.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The game account an order logs in with. */
public class CloudHookUserGameInfo implements Parcelable {
    public String LoginName;
    public String ChannelName;
    public String LoginTypeName;
    public String PackageName;

    public CloudHookUserGameInfo() {
    }

    protected CloudHookUserGameInfo(Parcel in) {
        LoginName = in.readString();
        ChannelName = in.readString();
        LoginTypeName = in.readString();
        PackageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LoginName);
        dest.writeString(ChannelName);
        dest.writeString(LoginTypeName);
        dest.writeString(PackageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudHookUserGameInfo> CREATOR = new Creator<CloudHookUserGameInfo>() {
        @Override
        public CloudHookUserGameInfo createFromParcel(Parcel in) {
            return new CloudHookUserGameInfo(in);
        }

        @Override
        public CloudHookUserGameInfo[] newArray(int size) {
            return new CloudHookUserGameInfo[size];
        }
    };
}
