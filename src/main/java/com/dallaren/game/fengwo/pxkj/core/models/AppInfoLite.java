package com.dallaren.game.fengwo.pxkj.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

/** An app to install into the virtual space: its package, APK path and game. */
public class AppInfoLite implements Parcelable {
    public String packageName;
    public String path;
    public boolean fastOpen;
    public GameInfo gameInfo;

    public AppInfoLite(String packageName, String path, boolean fastOpen, GameInfo gameInfo) {
        this.packageName = packageName;
        this.path = path;
        this.fastOpen = fastOpen;
        this.gameInfo = gameInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(path);
        dest.writeByte((byte) (fastOpen ? 1 : 0));
        dest.writeParcelable(gameInfo, flags);
    }

    public static final Creator<AppInfoLite> CREATOR = new Creator<AppInfoLite>() {
        @Override
        public AppInfoLite createFromParcel(Parcel in) {
            return new AppInfoLite(in.readString(), in.readString(), in.readByte() != 0,
                    in.<GameInfo>readParcelable(GameInfo.class.getClassLoader()));
        }

        @Override
        public AppInfoLite[] newArray(int size) {
            return new AppInfoLite[size];
        }
    };
}
