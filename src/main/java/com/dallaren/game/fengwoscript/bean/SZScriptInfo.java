package com.dallaren.game.fengwoscript.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A script of a game: identity, download path, decryption key and the user's settings. */
public class SZScriptInfo implements Parcelable {
    public long ScriptID;
    public String OnlyID;
    public String ScriptName;
    public String ScriptPath;
    public String EncryptKey;
    public String NewEncryptKey;
    public int IsEncrypt;
    public String ScriptSetting;

    public SZScriptInfo() {
    }

    protected SZScriptInfo(Parcel in) {
        ScriptID = in.readLong();
        OnlyID = in.readString();
        ScriptName = in.readString();
        ScriptPath = in.readString();
        EncryptKey = in.readString();
        NewEncryptKey = in.readString();
        IsEncrypt = in.readInt();
        ScriptSetting = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ScriptID);
        dest.writeString(OnlyID);
        dest.writeString(ScriptName);
        dest.writeString(ScriptPath);
        dest.writeString(EncryptKey);
        dest.writeString(NewEncryptKey);
        dest.writeInt(IsEncrypt);
        dest.writeString(ScriptSetting);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SZScriptInfo> CREATOR = new Creator<SZScriptInfo>() {
        @Override
        public SZScriptInfo createFromParcel(Parcel source) {
            return new SZScriptInfo(source);
        }

        @Override
        public SZScriptInfo[] newArray(int size) {
            return new SZScriptInfo[size];
        }
    };
}
