package com.dallaren.game.fengwo.pxkj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A game the server knows, matched to an installed app (localGameName/localGamePackage). */
public class GameInfo implements Parcelable {
    public long GameId;
    public String GameName;
    public String GameIco;
    public String MatchKey;
    public String Package;
    public String Weights;
    public String localGameName;
    public String localGamePackage;

    public GameInfo() {
    }

    protected GameInfo(Parcel in) {
        GameId = in.readLong();
        GameName = in.readString();
        GameIco = in.readString();
        MatchKey = in.readString();
        Package = in.readString();
        Weights = in.readString();
        localGameName = in.readString();
        localGamePackage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(GameId);
        dest.writeString(GameName);
        dest.writeString(GameIco);
        dest.writeString(MatchKey);
        dest.writeString(Package);
        dest.writeString(Weights);
        dest.writeString(localGameName);
        dest.writeString(localGamePackage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };
}
