/*
 * Holds one cloud-hook order as public fields and lets Android pass it between components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same sequence,
 * which differs from the declaration order (PayType is written after GameID). The nested
 * UserGameInfo is written as a Parcelable and read back with its own class loader. CREATOR
 * rebuilds instances through the protected Parcel constructor.
 */
package com.dallaren.game.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudHookManageGameInfo implements Parcelable {
    public int PayType;
    public String Price;
    public String ScriptSettingInfo;
    /**
     * Read together with OrderType to pick the status label in the order list.
     */
    public int Status;
    public String GameName;
    public String GameIcon;
    public String OrderID;
    public String OrderType;
    public String OrderCreateTime;
    public String LastOrderTime;
    public int GameID;
    public CloudHookUserGameInfo UserGameInfo;

    /**
     * Builds an empty instance whose fields are assigned directly.
     */
    public CloudHookManageGameInfo() {
    }

    public static final Parcelable.Creator<CloudHookManageGameInfo> CREATOR = new Parcelable.Creator<CloudHookManageGameInfo>() {
        @Override
        public CloudHookManageGameInfo createFromParcel(Parcel source) {
            return new CloudHookManageGameInfo(source);
        }

        @Override
        public CloudHookManageGameInfo[] newArray(int size) {
            return new CloudHookManageGameInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added or reordered here must be changed identically in the Parcel constructor,
        // or every later read gets the wrong value.
        dest.writeString(this.Price);
        dest.writeString(this.ScriptSettingInfo);
        dest.writeInt(this.Status);
        dest.writeString(this.GameName);
        dest.writeString(this.GameIcon);
        dest.writeString(this.OrderID);
        dest.writeString(this.OrderType);
        dest.writeString(this.OrderCreateTime);
        dest.writeString(this.LastOrderTime);
        dest.writeInt(this.GameID);
        dest.writeInt(this.PayType);
        dest.writeParcelable(this.UserGameInfo, flags);
    }

    protected CloudHookManageGameInfo(Parcel in) {
        this.Price = in.readString();
        this.ScriptSettingInfo = in.readString();
        this.Status = in.readInt();
        this.GameName = in.readString();
        this.GameIcon = in.readString();
        this.OrderID = in.readString();
        this.OrderType = in.readString();
        this.OrderCreateTime = in.readString();
        this.LastOrderTime = in.readString();
        this.GameID = in.readInt();
        this.PayType = in.readInt();
        // The class loader of CloudHookUserGameInfo is passed so the nested object's class can be
        // resolved when it is unparcelled.
        this.UserGameInfo = in.readParcelable(CloudHookUserGameInfo.class.getClassLoader());
    }
}
