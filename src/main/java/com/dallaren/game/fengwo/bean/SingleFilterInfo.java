/*
 * Carries a package name, version name and topic id as a Parcelable. The Parcel constructor reads
 * the three fields in the same order writeToParcel writes them, and CREATOR uses that constructor
 * to rebuild instances.
 */
package com.dallaren.game.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleFilterInfo implements Parcelable {

    public String PackageName;
    public String VersionName;
    public long TopicID;

    protected SingleFilterInfo(Parcel in) {
        PackageName = in.readString();
        VersionName = in.readString();
        // TopicID is read as a long, matching writeLong below.
        TopicID = in.readLong();
    }

    public static final Creator<SingleFilterInfo> CREATOR = new Creator<SingleFilterInfo>() {
        @Override
        public SingleFilterInfo createFromParcel(Parcel in) {
            return new SingleFilterInfo(in);
        }

        @Override
        public SingleFilterInfo[] newArray(int size) {
            return new SingleFilterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PackageName);
        dest.writeString(VersionName);
        dest.writeLong(TopicID);
    }

}
