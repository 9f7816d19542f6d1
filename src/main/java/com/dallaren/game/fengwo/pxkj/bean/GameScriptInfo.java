package com.dallaren.game.fengwo.pxkj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A script of a game in the free-root space; key, path and IsEncrypt come from the permission reply. */
public class GameScriptInfo implements Parcelable {
    public String ScriptName;
    public String OnlyId;
    public String ScriptPath;
    public String EncryptKey;
    public int IsEncrypt;

    public GameScriptInfo() {
    }

    protected GameScriptInfo(Parcel in) {
        ScriptName = in.readString();
        OnlyId = in.readString();
        ScriptPath = in.readString();
        EncryptKey = in.readString();
        IsEncrypt = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ScriptName);
        dest.writeString(OnlyId);
        dest.writeString(ScriptPath);
        dest.writeString(EncryptKey);
        dest.writeInt(IsEncrypt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameScriptInfo> CREATOR = new Creator<GameScriptInfo>() {
        @Override
        public GameScriptInfo createFromParcel(Parcel source) {
            return new GameScriptInfo(source);
        }

        @Override
        public GameScriptInfo[] newArray(int size) {
            return new GameScriptInfo[size];
        }
    };
}
