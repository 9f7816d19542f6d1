package com.dallaren.game.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A game that can be cloud-hooked, and the last order made for it. */
public class CloudHookChooseGameInfo implements Parcelable {
    public long ID;
    public String TopicName;
    public String ImgPath;
    public boolean SportYGJ;
    public boolean SportXBY;
    public int YGJScriptNum;
    public int XBYScriptNum;
    public long LastOrderId;
    public String LastOrderType;

    public CloudHookChooseGameInfo() {
    }

    protected CloudHookChooseGameInfo(Parcel in) {
        ID = in.readLong();
        TopicName = in.readString();
        ImgPath = in.readString();
        SportYGJ = in.readByte() != 0;
        SportXBY = in.readByte() != 0;
        YGJScriptNum = in.readInt();
        XBYScriptNum = in.readInt();
        LastOrderId = in.readLong();
        LastOrderType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(TopicName);
        dest.writeString(ImgPath);
        dest.writeByte((byte) (SportYGJ ? 1 : 0));
        dest.writeByte((byte) (SportXBY ? 1 : 0));
        dest.writeInt(YGJScriptNum);
        dest.writeInt(XBYScriptNum);
        dest.writeLong(LastOrderId);
        dest.writeString(LastOrderType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudHookChooseGameInfo> CREATOR = new Creator<CloudHookChooseGameInfo>() {
        @Override
        public CloudHookChooseGameInfo createFromParcel(Parcel in) {
            return new CloudHookChooseGameInfo(in);
        }

        @Override
        public CloudHookChooseGameInfo[] newArray(int size) {
            return new CloudHookChooseGameInfo[size];
        }
    };
}
