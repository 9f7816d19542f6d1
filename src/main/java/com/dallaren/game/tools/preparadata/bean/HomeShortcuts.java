package com.dallaren.game.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A bottom tab from the preset: TargetType 6 home, 7 VIP, 8 game, 9 market, 10/11 free root; its icons (normal, selected) and name. */
public class HomeShortcuts implements Parcelable {
    public int TargetType;
    public String Icon;
    public String Icon1;
    public String Name;

    public HomeShortcuts() {
    }

    protected HomeShortcuts(Parcel in) {
        TargetType = in.readInt();
        Icon = in.readString();
        Icon1 = in.readString();
        Name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(TargetType);
        dest.writeString(Icon);
        dest.writeString(Icon1);
        dest.writeString(Name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeShortcuts> CREATOR = new Creator<HomeShortcuts>() {
        @Override
        public HomeShortcuts createFromParcel(Parcel source) {
            return new HomeShortcuts(source);
        }

        @Override
        public HomeShortcuts[] newArray(int size) {
            return new HomeShortcuts[size];
        }
    };
}
